/*
 * Reuses the group and patient rows of ExpandableMessagePatienAdapter and shows the ck_item check
 * box on each. The checked state is kept in the beans' isChick flags, not in the views, so
 * recycled rows are drawn from the data. Ticking a group sets every patient in it. Ticking a
 * patient sets the group to whether all its patients are ticked. Each change calls
 * notifyDataSetChanged so every visible box is redrawn.
 */
package com.caldenex.westernmedicine.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;

import java.util.List;

/**
 * 患者分组列表适配器（可选择）: the rows of ExpandableMessagePatienAdapter with a check box on each
 * group and patient; ticking a group ticks all its patients.
 */
public class PatienExpandableListviewAdapter extends ExpandableMessagePatienAdapter {
    private final List<FindGroupsAndPatientsResult> listData;

    public PatienExpandableListviewAdapter(AppCompatActivity context, List<FindGroupsAndPatientsResult> listData) {
        super(context, listData);
        this.listData = listData;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        // The base adapter builds the row; this only adds the check box.
        View view = super.getGroupView(i, b, convertView, viewGroup);
        final FindGroupsAndPatientsResult group = listData.get(i);
        bindCheck(view, group.isChick(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when onClick runs, so isChecked is the new state.
                group.setChick(((CheckBox) v).isChecked());
                // With no patient list, only the group flag changes.
                if (group.getPatientList() != null) {
                    for (FindGroupsAndPatientsResult.PatientListBean patient : group.getPatientList()) {
                        patient.setChick(group.isChick());
                    }
                }
                // Redraws the list so the children's boxes show their new flags.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        View view = super.getChildView(i, i1, b, convertView, viewGroup);
        final FindGroupsAndPatientsResult group = listData.get(i);
        final FindGroupsAndPatientsResult.PatientListBean patient = group.getPatientList().get(i1);
        bindCheck(view, patient.isChick(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patient.setChick(((CheckBox) v).isChecked());
                // The group is ticked only if every patient is: with three patients and two ticked
                // it is unticked; ticking the third ticks it.
                boolean all = true;
                for (FindGroupsAndPatientsResult.PatientListBean item : group.getPatientList()) {
                    all &= item.isChick();
                }
                group.setChick(all);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    private void bindCheck(View row, boolean checked, View.OnClickListener listener) {
        CheckBox checkBox = row.findViewById(R.id.ck_item);
        // Shown in every row, group and patient alike.
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(checked);
        // Replaces the listener left by the row's previous item, so a tap changes the bean now
        // shown.
        checkBox.setOnClickListener(listener);
    }
}
