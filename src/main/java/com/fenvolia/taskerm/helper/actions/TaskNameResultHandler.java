/*
 * Takes a dialog result holding a Task and passes the task's name to TaskNameSetter, which writes
 * it into argument 0 of the edited action. invoke casts its argument to DialogResult and returns
 * Unit.
 */
package com.fenvolia.taskerm.helper.actions;

import kotlin.Unit;

import com.fenvolia.taskerm.dialog.DialogResult;

import net.ixletro.android.taskerm.Task;

final class TaskNameResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final TaskNameSetter taskNameSetter;

    TaskNameResultHandler(TaskNameSetter taskNameSetter) {
        this.taskNameSetter = taskNameSetter;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onTaskNameResult((DialogResult) obj);
        return Unit.INSTANCE;
    }

    public final void onTaskNameResult(DialogResult<Task> result) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "it");
        Task task = result.getResult();
        // A null task or a null name leaves the argument unchanged and does not throw.
        if (task != null) {
            String taskName = task.getName();
            if (taskName != null) {
                this.taskNameSetter.setTaskName(taskName);
            }
        }
    }
}
