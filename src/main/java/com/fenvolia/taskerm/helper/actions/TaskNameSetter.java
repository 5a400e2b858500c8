package com.fenvolia.taskerm.helper.actions;

import c.u;

import net.ixletro.android.taskerm.ActionEdit;

final class TaskNameSetter extends c.f.b.m implements c.f.a.b_2 {
    final ActionInputHelper $receiver;

    TaskNameSetter(ActionInputHelper actionInputHelper) {
        this.$receiver = actionInputHelper;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        setTaskName((String) obj);
        return u.a;
    }

    /**
     * Writes the chosen task name into argument 0 of the action being edited. getEdit must return
     * an ActionEdit, or the cast fails.
     */
    public final void setTaskName(String taskName) {
        c.f.b.l.b(taskName, "taskName");
        ((ActionEdit) this.$receiver.getEdit()).setArgText(0, taskName);
    }
}
