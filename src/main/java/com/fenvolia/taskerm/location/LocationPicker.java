/*
 * Offers a location pick as a Single: pick stores the emitter in a static field and starts this
 * activity with the title, radius flag and start point as extras. onCreate builds the number
 * fields from those extras. OK or Back completes the stored emitter through finishWith, which
 * clears it and closes the screen. A second pick before the first ends replaces the stored
 * emitter.
 */
package com.fenvolia.taskerm.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvolia.taskerm.util.OptionalValue;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import net.ixletro.android.taskerm.R;

/**
 * Picks a location as its latitude, longitude and radius, typed into fields that start at the
 * given location. A map is a renderer and is not part of this code, so the map type is not shown.
 */
public class LocationPicker extends Activity {

    /**
     * Emitter of the pick in progress; pick sets it on subscribe and finishWith clears it, so it
     * is completed at most once.
     */
    private static SingleEmitter<OptionalValue<MapLocation>> pending;

    /**
     * Opens the picker; the Single gives the picked location, or an empty value when the picker is
     * left without one.
     */
    public static Single<OptionalValue<MapLocation>> pick(Context context, LocationPickerArgs args) {
        return Single.create(emitter -> {
            pending = emitter;
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service,
            // start the picker.
            Intent intent = new Intent(context, LocationPicker.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("title", args.title)
                    .putExtra("radius", args.withRadius);
            // The start goes as "latitude,longitude,radius", for example "52.5,13.4,100", the form
            // MapLocation.fromString reads back in onCreate.
            if (args.start != null)
                intent.putExtra("start", args.start.getLocation().getLatitude() + "," + args.start.getLocation().getLongitude() + "," + args.start.getRadius());
            context.startActivity(intent);
        });
    }

    private EditText latitude, longitude, radius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.pl_location));
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitude = field(fields, R.string.pl_latitude, number);
        longitude = field(fields, R.string.pl_longitude, number);
        radius = field(fields, R.string.pl_radius, InputType.TYPE_CLASS_NUMBER);
        // The default true covers an intent without the extra.
        radius.setVisibility(getIntent().getBooleanExtra("radius", true) ? View.VISIBLE : View.GONE);
        // With no start extra, String.valueOf gives "null", which fromString cannot parse, so
        // start is null and the fields stay empty.
        MapLocation start = MapLocation.Companion.fromString(String.valueOf(getIntent().getStringExtra("start")));
        if (start != null) {
            latitude.setText(String.valueOf(start.getLocation().getLatitude()));
            longitude.setText(String.valueOf(start.getLocation().getLongitude()));
            radius.setText(String.valueOf(start.getRadius()));
        }
        Button ok = new Button(this);
        ok.setText(R.string.button_label_ok);
        // An empty radius counts as 0, so "52.5", "13.4" and "" give "52.5,13.4,0"; text that does
        // not parse gives null, which reaches the Single as an empty value.
        ok.setOnClickListener(v -> finishWith(MapLocation.Companion.fromString(
                latitude.getText() + "," + longitude.getText() + "," + (radius.length() == 0 ? "0" : radius.getText()))));
        fields.addView(ok);
        setContentView(fields);
    }

    private EditText field(LinearLayout fields, int hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        fields.addView(field);
        return field;
    }

    private void finishWith(MapLocation picked) {
        if (pending != null)
            pending.onSuccess(new OptionalValue<>(picked));
        pending = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back completes the Single with an empty value rather than leaving it waiting.
        finishWith(null);
    }
}
