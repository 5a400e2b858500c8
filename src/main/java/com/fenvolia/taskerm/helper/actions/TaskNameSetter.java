package com.fenvolia.taskerm.helper.actions;

import kotlin.Unit;

import net.ixletro.android.taskerm.ActionEdit;

final class TaskNameSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ActionInputHelper $receiver;

    TaskNameSetter(ActionInputHelper actionInputHelper) {
        this.$receiver = actionInputHelper;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        setTaskName((String) obj);
        return Unit.INSTANCE;
    }

    /**
     * Writes the chosen task name into argument 0 of the action being edited. getEdit must return
     * an ActionEdit, or the cast fails.
     */
    public final void setTaskName(String taskName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taskName, "taskName");
        ((ActionEdit) this.$receiver.getEdit()).setArgText(0, taskName);
    }
}
