package com.fenvolia.taskerm.inputoutput;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an output object, a class marked with TaskerOutputObject, into its variables.
 */
public final class TaskerOutputs {

    public static final class Variable {
        public final String name;
        public final Object value;
        public final String label;
        public final String htmlLabel;

        Variable(String name, Object value, String label, String htmlLabel) {
            this.name = name;
            this.value = value;
            this.label = label;
            this.htmlLabel = htmlLabel;
        }
    }

    /**
     * One variable per annotated getter, named prefix_name, with its value and its labels from the
     * app's string resources of the given names.
     */
    public static List<Variable> read(Context context, Object output) throws ReflectiveOperationException {
        String prefix = output.getClass().getAnnotation(TaskerOutputObject.class).varPrefix();
        List<Variable> variables = new ArrayList<>();
        for (Method getter : output.getClass().getMethods()) {
            TaskerOutputVariable v = getter.getAnnotation(TaskerOutputVariable.class);
            if (v != null)
                variables.add(new Variable(prefix + "_" + v.name(), getter.invoke(output),
                        string(context, v.labelResIdName()), string(context, v.htmlLabelResIdName())));
        }
        return variables;
    }

    private static String string(Context context, String resName) {
        int id = resName.isEmpty() ? 0 : context.getResources().getIdentifier(resName, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
