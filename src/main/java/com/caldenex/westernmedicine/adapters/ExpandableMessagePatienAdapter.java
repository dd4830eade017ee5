/*
 * Backs an expandable list of patient groups. Each FindGroupsAndPatientsResult in the list is one
 * group row showing its name and patient count. Each entry of that group's patient list is a child
 * row showing avatar, name, sex and age. The adapter reads the list passed to the constructor by
 * reference and keeps no other state besides the inflater and context. Group and child rows are
 * recycled through view holders stored as the view tag, so each layout is searched for its views
 * only once.
 */
package com.caldenex.westernmedicine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;

import java.util.List;

/**
 * Description：患者分组列表适配器 <br>
 */
public class ExpandableMessagePatienAdapter extends BaseExpandableListAdapter {


    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;
    /**
     * Held by reference, not copied; one entry per group, in display order.
     */
    private List<FindGroupsAndPatientsResult> listData;
    private Context context;

    public ExpandableMessagePatienAdapter(Context context, List<FindGroupsAndPatientsResult> listData) {
        this.context = context;
        this.listData = listData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    /**
     * A group whose patient list is null counts as having no children, so there are no child rows
     * to request for it.
     */
    @Override
    public int getChildrenCount(int i) {
        if (listData.get(i).getPatientList() == null) {
            return 0;
        }
        return listData.get(i).getPatientList().size();
    }

    @Override
    public Object getGroup(int i) {
        return listData.get(i);
    }

    /**
     * Assumes a non-null patient list; only child positions below getChildrenCount(i) are valid.
     */
    @Override
    public Object getChild(int i, int i1) {
        return listData.get(i).getPatientList().get(i1);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupViewHolder viewHolder = null;
        // Inflate with the parent for layout params but without attaching; later binds reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.group_message_patien_item, viewGroup, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
            viewHolder.tv_group_patien_number = (TextView) convertView.findViewById(R.id.tv_group_patien_number);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A null name leaves the view's current text untouched, which on a recycled row is the
        // previous group's name.
        if (listData.get(i).getGroupName() != null) {
            viewHolder.tv_group_name.setText(listData.get(i).getGroupName());
        }
        // Shows the count in brackets; for example, a group of 3 patients reads "(3人)", and a null
        // list shows "(0人)".
        if (listData.get(i).getPatientList() != null) {
            viewHolder.tv_group_patien_number.setText("(" + listData.get(i).getPatientList().size() + "人)");
        } else {
            viewHolder.tv_group_patien_number.setText("(0人)");
        }

        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.child_message_patien_item, viewGroup, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tv_user_name = convertView.findViewById(R.id.tv_user_name);
            viewHolder.iv_user_sex = convertView.findViewById(R.id.iv_user_sex);
            viewHolder.tv_user_age = convertView.findViewById(R.id.tv_user_age);
            viewHolder.cv_userimg = convertView.findViewById(R.id.cv_userimg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The avatar URL goes to GlideUtils.loadCircleImage with this row's circular view on every
        // bind, so a recycled row shows the new patient's avatar.
        GlideUtils.loadCircleImage(context, listData.get(i).getPatientList().get(i1).getAvatar(), viewHolder.cv_userimg, R.drawable.common_userimg);
        // As with group names, a null patient name keeps whatever text the row already had.
        if (listData.get(i).getPatientList().get(i1).getPatientName() != null) {
            viewHolder.tv_user_name.setText(listData.get(i).getPatientList().get(i1).getPatientName());

        }
        // Only the exact string "female" shows 女; any other value, including null, shows 男.
        // Because equals is called on the literal, a null sex cannot throw.
        if ("female".equals(listData.get(i).getPatientList().get(i1).getSex())) {
            viewHolder.iv_user_sex.setText("女");

        } else {
            viewHolder.iv_user_sex.setText("男");
        }

        // Age is joined with 岁; for example, 35 shows "35岁".
        viewHolder.tv_user_age.setText(listData.get(i).getPatientList().get(i1).getAge() + "岁");
        return convertView;
    }

    /**
     * Child rows report as not selectable.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * Holders cache a row's views so findViewById runs only when the row is first inflated.
     */
    class GroupViewHolder {
        TextView tv_group_name;
        TextView tv_group_patien_number;
    }

    class ChildViewHolder {
        CircleImageView cv_userimg;
        TextView tv_user_name;
        TextView iv_user_sex;
        TextView tv_user_age;

    }
}
