// Stand-in for the CityPickerView library (not served): two wheels (an entry and one of its children) in a
// framework dialog; 确定 hands both to the listener.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.List;

public class CustomCityPicker {
    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always shows two framework NumberPicker wheels in an AlertDialog and ignores the
     * wheel type, whereas the library draws its own picker and can add a district wheel.
     */
    public void showCityPicker() {
        final List<CustomCityData> provinces = config.getCityData();
        final NumberPicker province = new NumberPicker(context);
        final NumberPicker city = new NumberPicker(context);
        fill(province, provinces, config.isProvinceCyclic());
        fill(city, provinces.get(0).getList(), config.isCityCyclic());
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, provinces.get(newVal).getList(), config.isCityCyclic());
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(province, half);
        wheels.addView(city, new LinearLayout.LayoutParams(half));
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CustomCityData chosen = provinces.get(province.getValue());
                        // The district argument is always null here, since this stub has no third
                        // wheel.
                        listener.onSelected(chosen, chosen.getList().get(city.getValue()), null);
                    }
                })
                .show();
    }

    private static void fill(NumberPicker picker, List<CustomCityData> items, boolean cyclic) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }
}
