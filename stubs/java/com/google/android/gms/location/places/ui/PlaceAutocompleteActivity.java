// Stand-in for Google's place picker screen of play-services-places (a Play services host screen
// that is not here): the place is typed as a name, a latitude and a longitude and returned as
// PlaceAutocomplete reads it; numbers that make no place return RESULT_ERROR with a Status.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Unlike Google's screen, this one suggests no places and returns only the typed name and point;
 * the filter's country changes only the title and limits nothing.
 */
public class PlaceAutocompleteActivity extends Activity {
    private EditText name, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = getIntent().getStringExtra(PlaceAutocomplete.EXTRA_COUNTRY);
        setTitle(country == null ? "Search" : "Search (" + country + ")");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = field(layout, android.R.id.text1, "Place name", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitude = field(layout, android.R.id.text2, "Latitude", number);
        longitude = field(layout, android.R.id.input, "Longitude", number);
        Button select = new Button(this);
        select.setId(android.R.id.button1);
        select.setText("Select");
        select.setOnClickListener(v -> returnPlace());
        layout.addView(select);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, int id, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setId(id);
        editText.setHint(hint);
        editText.setInputType(inputType);
        layout.addView(editText);
        return editText;
    }

    private void returnPlace() {
        Intent result = new Intent();
        try {
            double lat = Double.parseDouble(latitude.getText().toString().trim());
            double lng = Double.parseDouble(longitude.getText().toString().trim());
            // A value out of range, such as a latitude of 91, takes the same error path as text
            // that fails to parse.
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180)
                throw new NumberFormatException();
            result.putExtra(PlaceAutocomplete.EXTRA_NAME, name.getText().toString().trim());
            result.putExtra(PlaceAutocomplete.EXTRA_LATITUDE, lat);
            result.putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, lng);
            setResult(RESULT_OK, result);
        } catch (NumberFormatException e) {
            result.putExtra(PlaceAutocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR,
                    "Latitude must be a number from -90 to 90 and longitude from -180 to 180"));
            setResult(PlaceAutocomplete.RESULT_ERROR, result);
        }
        finish();
    }
}
