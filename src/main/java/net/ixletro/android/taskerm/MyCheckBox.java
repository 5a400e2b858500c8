package net.ixletro.android.taskerm;

import android.content.Context;
import android.widget.CheckBox;

/**
 * The check box of an argument row.
 */
public class MyCheckBox extends CheckBox {
    public MyCheckBox(Context context) {
        super(context);
    }
}
