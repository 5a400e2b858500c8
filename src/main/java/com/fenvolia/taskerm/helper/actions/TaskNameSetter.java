/*
 * Stores a task name into the action being edited. invoke casts its argument to String and returns
 * Unit, so the class can work as a Kotlin one-argument function.
 */
package com.fenvolia.taskerm.helper.actions;

import kotlin.Unit;

final class TaskNameSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ActionInputHelper helper;

    TaskNameSetter(ActionInputHelper helper) {
        this.helper = helper;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        setTaskName((String) obj);
        return Unit.INSTANCE;
    }

    /**
     * Writes the chosen task name into argument 0 of the action being edited.
     */
    public final void setTaskName(String taskName) {
        // A null name throws here, before the argument text is changed.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taskName, "taskName");
        this.helper.getEdit().setArgText(0, taskName);
    }
}
