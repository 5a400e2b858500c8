/*
 * Shows a text-box dialog asking for a new task name, optionally with a one-time checkbox under
 * the input. newInstance packs the title, button labels, option flags and the one-time choice into
 * the fragment arguments. onCreateDialog reads them back, builds the layout and wires the OK
 * button. A valid entry is posted to the result handler as a message carrying the name and, under
 * the key "disposable", the checkbox state.
 */
package net.ixletro.android.taskerm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewTaskDialog extends TextBoxDialogFragment {

    /**
     * Fragments recreated by the system use this no-argument constructor, which passes no handler.
     */
    public NewTaskDialog() { }

    @SuppressLint("ValidFragment")
    public NewTaskDialog(Handler handler) {
        super(handler);
    }

    public static NewTaskDialog newInstance(Context context,
                                            Handler handler,
                                            boolean hintName,
                                            boolean onetime) {

        NewTaskDialog f = new NewTaskDialog(handler);

        Bundle args = new Bundle();
        args.putString("title", ResourceUtils.getString(context, R.string.dialog_title_new_macro));
        args.putString("pos", ResourceUtils.getString(context, R.string.button_label_ok));
        args.putString("neg", ResourceUtils.getString(context, R.string.button_label_cancel));
        // text box dialog option flags
        args.putInt("flags", 289);
        // Read back in onCreateDialog to decide whether the checkbox and its label are shown.
        args.putBoolean("disposable", onetime);
        f.setArguments(args);

        // With a hint set, validateName accepts an empty name.
        if (hintName)
            f.setHint(context, R.string.new_task_name_hint);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {

        super.restoreState(state);

        Activity activity = getActivity();

        EditText name = (EditText) createInput(state, initialText)
                .getView();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        setupTitle(builder);

        final boolean onetime = getArguments().getBoolean("disposable", false);
        // Final so the OK listener can capture it; it stays null when the one-time option is off,
        // and the result then reports false.
        final CheckBox c;
        if (onetime) {
            c = new CheckBox(activity);
        } else {
            c = null;
        }

        LinearLayout l = new LinearLayout(activity);
        l.setOrientation(LinearLayout.VERTICAL);

        l.addView(name);

        addExtras(l);

        // The label and checkbox sit in their own vertical block below the name field and any
        // extras.
        if (onetime) {
            TextView ol = new TextView(activity);
            ol.setText(ResourceUtils.getString(activity, R.string.new_task_label_onetime));

            LinearLayout llo = new LinearLayout(activity);
            llo.setOrientation(LinearLayout.VERTICAL);
            llo.addView(ol);
            llo.addView(c);

            l.addView(llo);
        }

        builder.setView(l);

        prepareInput(name);

        // An empty name without a hint is not sent; validateName shows a toast instead.
        setPositiveButton(builder, name, (dialog, which) -> {
            // With a hint present and nothing typed, the text sent is an empty string.
            if (validateName(name))
                sendResult(0, name.getText().toString(), c != null && c.isChecked());

        });

        setNegativeButton(builder);

        return builder.create();

    }

    private void sendResult(int code,
                            String text,
                            boolean onetime) {
        // Without a result handler the result is dropped silently.
        if (resultHandler != null) {
            Message message = buildResultMessage(code, text);
            message.getData().putBoolean("disposable", onetime);
            resultHandler.sendMessage(message);
        }

    }

    //	warn if there is neither a name nor a hint
    private boolean validateName(TextView name) {
        // For example, text "" with hint "My Task" passes, while text "" with no hint fails and
        // shows the toast.
        boolean ok = !TextUtils.isEmpty(name.getHint()) ||
                !TextUtils.isEmpty(CommonUtils.getText(name));

        if (!ok) {
            CommonUtils.showToast(getActivity(), R.string.f_need_task_name);
        }

        return ok;
    }

    @Override
    public void show(Activity activity) {
        // Passes the fixed tag "newtask" to show.
        show(activity, "newtask");
    }

}
