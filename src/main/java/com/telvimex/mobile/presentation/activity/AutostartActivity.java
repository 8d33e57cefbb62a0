/*
 * Shows autostart instructions for a device manufacturer chosen in a spinner. Names come from the
 * string array autostart_list, and texts come from the raw JSON device_autostart, parsed with Gson
 * into AutoStartDetail entries and matched to the names by index. The device's own manufacturer is
 * preselected by name, and leaving the screen returns RESULT_OK.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.AutoStartDetail;
import com.telvimex.mobile.databinding.ActivityAutostartBinding;
import com.garrofen.wizzyutils.DeviceHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AutostartActivity extends AppCompatActivity {
    private ActivityAutostartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAutostartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(v -> onBackPressed());

        List<String> autostartList = Arrays.asList(getResources().getStringArray(R.array.autostart_list));
        List<AutoStartDetail> detailList = getDetailList();

        // Both sides are lowercased, so a device reporting "ABC" matches an entry "abc", but only
        // a whole-name match counts.
        String manufacture = DeviceHelper.getManufactureName().toLowerCase();
        List<String> manufacturesList = StreamSupport.stream(autostartList).map(String::toLowerCase).collect(Collectors.toList());
        int selectedPosition = manufacturesList.indexOf(manufacture);
        // Manufacturer not in the list: fall back to the first entry
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.autostart_list, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spDevice.setAdapter(adapter);
        // Each selection shows the detail text at the same index, so the JSON list must follow the
        // order of the string array.
        binding.spDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setDetail(position, detailList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spDevice.setSelection(selectedPosition);
        // The text is also set here directly rather than left to the listener.
        setDetail(selectedPosition, detailList);
    }

    @Override
    public void onBackPressed() {
        // Both the OK button and back return RESULT_OK, so the caller cannot tell them apart.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Method untuk set detail
     *
     * @param selectedPosition selected
     * @param detailList       data list detil
     */
    private void setDetail(int selectedPosition, List<AutoStartDetail> detailList) {
        // The spinner index is used directly, so it must be within the parsed list.
        String detail = detailList.get(selectedPosition).getDetail();
        binding.tvDetail.setText(detail);
    }

    /**
     * Method untuk mengambil list detil autostart android
     *
     * @return list of detail
     */
    private List<AutoStartDetail> getDetailList() {
        // Reads the whole raw JSON into a string in 1024-character chunks, decoding it as UTF-8.
        InputStream inputStream = getResources().openRawResource(R.raw.device_autostart);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            inputStream.close();
        } catch (Exception e) {
            // On a read error the trace is printed and parsing goes on with whatever text was
            // read.
            e.printStackTrace();
        }
        String data = writer.toString();
        Type listType = new TypeToken<List<AutoStartDetail>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }
}
