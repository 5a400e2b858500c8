package com.fenvolia.taskerm.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.fenvolia.taskerm.util.ResourceText;
import com.fenvolia.taskerm.util.TextSource;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.CancellationException;

import net.ixletro.android.taskerm.R;

/**
 * Dialogs as Singles: each is shown on the main thread when subscribed, and its Single completes
 * when the user answers. A caller off the main thread may wait for it with blockingGet.
 */
public final class DialogHelpers {

    /**
     * Asks for a text: the title, then the text as the message above the box. initialText
     * starts the box, lines is the most lines it grows to, inputType its input type, and
     * suggestions are offered as the user types; each may be null. OK gives the typed text;
     * Cancel or leaving the dialog fails the Single with a CancellationException.
     */
    public static Single<String> showInputDialog(Activity activity, TextSource title, TextSource text, String initialText,
                                                 Integer lines, Integer inputType, List<?> suggestions) {
        return Single.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
            AutoCompleteTextView box = new AutoCompleteTextView(activity);
            box.setText(initialText);
            if (lines != null)
                box.setMaxLines(lines);
            if (inputType != null)
                box.setInputType(inputType);
            if (suggestions != null)
                box.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, suggestions));
            new AlertDialog.Builder(activity)
                    .setTitle(title.getText())
                    .setMessage(text == null ? null : text.getText())
                    .setView(box)
                    .setPositiveButton(R.string.button_label_ok, (d, w) -> emitter.onSuccess(box.getText().toString()))
                    .setNegativeButton(R.string.button_label_cancel, null)
                    .setOnDismissListener(d -> emitter.tryOnError(new CancellationException("input dialog dismissed")))
                    .show();
        }));
    }

    public static Single<String> showInputDialog(Activity activity, int titleRes, Integer textRes, String initialText,
                                                 Integer lines, Integer inputType, List<?> suggestions) {
        return showInputDialog(activity, new ResourceText(activity, titleRes), textRes == null ? null : new ResourceText(activity, textRes),
                initialText, lines, inputType, suggestions);
    }

    /**
     * Shows a message; the Single completes with true once it is dismissed.
     */
    public static Single<Boolean> showMessageDialog(Activity activity, int titleRes, int textRes) {
        return Single.create(emitter -> new Handler(Looper.getMainLooper()).post(() ->
                new AlertDialog.Builder(activity)
                        .setTitle(titleRes)
                        .setMessage(textRes)
                        .setPositiveButton(R.string.button_label_ok, null)
                        .setOnDismissListener(d -> emitter.onSuccess(true))
                        .show()));
    }
}
