/*
 * Lists the questions of a follow-up template and lets the user edit them in place. Each
 * question's type picks one of three row layouts. Single-choice and multiple-choice rows show
 * their answers in a nested list; any other type gets a short-answer row without one. Every row
 * has delete, move-up, move-down and edit controls. The first three change the shared question
 * list directly and call notifyDataSetChanged. Edit starts an activity for a result, using the row
 * position as the request code.
 */
package com.caldenex.westernmedicine.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.patient.followup.creat.AnswerFollowSubjectActivity;
import com.caldenex.westernmedicine.ui.patient.followup.creat.SelectFollowSubjectActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.DialogUtils;

import java.util.List;

/**
 * Description：模板数据管理适配器 <br>
 */
public class FollowTemplateAdapter extends BaseAdapter {

    /**
     * The three view-type values must stay within 0..getViewTypeCount()-1, here 0, 1 and 2,
     * because the list view uses them to choose its recycling pools.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * Held as an Activity rather than a plain Context because the edit buttons call
     * startActivityForResult on it.
     */
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in. Delete and move clicks change it in place, so the
     * caller sees the new order and contents.
     */
    private List<FindTemplateListResult.QuestionsBean> listItems;




    public FollowTemplateAdapter(Activity context, List<FindTemplateListResult.QuestionsBean> listItems) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so a question's id changes whenever it is moved or an earlier
        // question is deleted.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Type SINGLE maps to 0, CHOICES to 1, and any other value to 2, so an unrecognised type
        // falls back to the short-answer layout.
        if (CommonConfig.SINGLE.equals(listItems.get(position).getType())) {
            return TYPE_1;
        } else if (CommonConfig.CHOICES.equals(listItems.get(position).getType())) {
            return TYPE_2;
        } else {
            return TYPE_3;
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only the holder matching this row's type is filled below; the other two stay null and
        // the switch never touches them.
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        ViewHolder3 viewHolder3 = null;
        int type = getItemViewType(position);
        // A null convertView means a fresh row: inflate the layout for this type and cache its
        // child views in a holder set as the tag.
        if (convertView == null) {
            inflater = LayoutInflater.from(mContext);
            if (type == TYPE_1) {
                convertView = inflater.inflate(R.layout.only_one_select_item, parent, false);
                viewHolder1 = new ViewHolder1();
                viewHolder1.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder1.tv_delete_temple = (TextView) convertView.findViewById(R.id.tv_delete_temple);
                viewHolder1.tv_down_temple = (TextView) convertView.findViewById(R.id.tv_down_temple);
                viewHolder1.tv_up_temple = (TextView) convertView.findViewById(R.id.tv_up_temple);
                viewHolder1.tv_update_temple = (TextView) convertView.findViewById(R.id.tv_update_temple);
                viewHolder1.base_listview = (ListView) convertView.findViewById(R.id.base_listview);
                convertView.setTag(viewHolder1);

            } else if (type == TYPE_2) {
                convertView = inflater.inflate(R.layout.many_select_item, parent, false);
                viewHolder2 = new ViewHolder2();
                viewHolder2.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder2.tv_delete_temple = (TextView) convertView.findViewById(R.id.tv_delete_temple);
                viewHolder2.tv_down_temple = (TextView) convertView.findViewById(R.id.tv_down_temple);
                viewHolder2.tv_up_temple = (TextView) convertView.findViewById(R.id.tv_up_temple);
                viewHolder2.tv_update_temple = (TextView) convertView.findViewById(R.id.tv_update_temple);
                viewHolder2.base_listview = (ListView) convertView.findViewById(R.id.base_listview);
                convertView.setTag(viewHolder2);

            } else if (type == TYPE_3) {
                convertView = inflater.inflate(R.layout.short_answer_item, parent, false);
                viewHolder3 = new ViewHolder3();
                viewHolder3.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder3.tv_delete_temple = (TextView) convertView.findViewById(R.id.tv_delete_temple);
                viewHolder3.tv_down_temple = (TextView) convertView.findViewById(R.id.tv_down_temple);
                viewHolder3.tv_up_temple = (TextView) convertView.findViewById(R.id.tv_up_temple);
                viewHolder3.tv_update_temple = (TextView) convertView.findViewById(R.id.tv_update_temple);
                convertView.setTag(viewHolder3);

            }
        } else {
            // A recycled view comes from the pool for this same type, so its tag holds the holder
            // class that matches the type.
            if (type == TYPE_1) {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE_2) {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            } else if (type == TYPE_3) {
                viewHolder3 = (ViewHolder3) convertView.getTag();
            }
        }

        switch (type) {
            case TYPE_1:
                // Questions are numbered from one; for example, position 0 with content X shows
                // "1、X".
                viewHolder1.tv_content.setText((position + 1) + "、" + listItems.get(position).getContent());
                // A new answer adapter is built on every bind, so a recycled row's nested list
                // shows the current question's answers rather than the previous one's.
                CommonAdapter mCommonAdapter1 = new CommonAdapter<FindTemplateListResult.QuestionsBean.AnswersBean>(mContext, listItems.get(position).getAnswers(), R.layout.answers_item) {
                    @Override
                    public void convert(ViewHolder holder, FindTemplateListResult.QuestionsBean.AnswersBean item, int position) {
                        // Each answer shows as flag, a dot, then content; for example, flag A with
                        // content Yes gives "A.Yes".
                        holder.setText(R.id.tv_answers, item.getFlag() + "." + item.getContent());

                    }
                };
                viewHolder1.base_listview.setAdapter(mCommonAdapter1);
                // Runs after setAdapter, so ConfigUtils works on the nested list with its new
                // answers already attached.
                ConfigUtils.setListViewHeight(viewHolder1.base_listview);
                // Listeners are set again on every bind because each one captures this bind's
                // position. The notifyDataSetChanged after a change rebinds visible rows, which
                // refreshes those captured positions.
                viewHolder1.tv_delete_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DialogUtils.Builder(mContext)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("")
                                .setcontextText("确定要删除此问题？")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String time) {
                                        // Runs only after the user confirms in the two-button
                                        // dialog. Removing and then notifying shifts the rows
                                        // below up and renumbers them.
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void OncancelLinstener(String time) {
                                    }
                                })
                                .build().show();
                    }
                });

                viewHolder1.tv_up_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Moving up inserts a copy one slot higher, then drops the original, which
                        // the insert pushed to position + 1. For example, [A, B, C] at position 2
                        // becomes [A, C, B, C], then [A, C, B]. The first row cannot move up.
                        if (position != 0) {
                            listItems.add(position - 1, listItems.get(position));
                            listItems.remove(position + 1);
                            notifyDataSetChanged();
                        }
                    }
                });

                viewHolder1.tv_down_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Moving down inserts a copy at position + 2, then removes the original,
                        // still at position. For example, [A, B, C] at position 0 becomes [A, B,
                        // A, C], then [B, A, C]. The last row is excluded because position + 2
                        // would exceed the list size and add would throw.
                        if (position != (listItems.size() - 1)) {

                            listItems.add(position + 2, listItems.get(position));
                            listItems.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });

                viewHolder1.tv_update_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Editing a single-choice question opens SelectFollowSubjectActivity with
                        // type SINGLE and the question itself. The cast requires QuestionsBean to
                        // be Parcelable, and the row position becomes the request code.
                        Intent intent = new Intent(mContext, SelectFollowSubjectActivity.class);
                        intent.putExtra("type", CommonConfig.SINGLE);
                        intent.putExtra("data", (Parcelable) listItems.get(position));
                        mContext.startActivityForResult(intent, position);
                    }
                });

                break;

            // Multiple-choice rows repeat the single-choice steps for numbering, answers, delete
            // and moves. The only difference is that editing passes type CHOICES.
            case TYPE_2:
                viewHolder2.tv_content.setText((position + 1) + "、" + listItems.get(position).getContent());
                CommonAdapter mCommonAdapter2 = new CommonAdapter<FindTemplateListResult.QuestionsBean.AnswersBean>(mContext, listItems.get(position).getAnswers(), R.layout.answers_item) {
                    @Override
                    public void convert(ViewHolder holder, FindTemplateListResult.QuestionsBean.AnswersBean item, int position) {
                        holder.setText(R.id.tv_answers, item.getFlag() + "." + item.getContent());

                    }
                };
                viewHolder2.base_listview.setAdapter(mCommonAdapter2);
                ConfigUtils.setListViewHeight(viewHolder2.base_listview);
                viewHolder2.tv_delete_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DialogUtils.Builder(mContext)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("")
                                .setcontextText("确定要删除此问题？")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String time) {
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void OncancelLinstener(String time) {
                                    }
                                })
                                .build().show();
                    }
                });

                viewHolder2.tv_up_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position != 0) {
                            listItems.add(position - 1, listItems.get(position));
                            listItems.remove(position + 1);
                            notifyDataSetChanged();
                        }
                    }
                });

                viewHolder2.tv_down_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position != (listItems.size() - 1)) {

                            listItems.add(position + 2, listItems.get(position));
                            listItems.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });

                viewHolder2.tv_update_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SelectFollowSubjectActivity.class);
                        intent.putExtra("type", CommonConfig.CHOICES);
                        intent.putExtra("data", (Parcelable) listItems.get(position));
                        mContext.startActivityForResult(intent, position);
                    }
                });

                break;

            // Short-answer rows have no nested answer list; otherwise numbering, delete and move
            // work as in the other two branches.
            case TYPE_3:
                viewHolder3.tv_content.setText((position + 1) + "、" + listItems.get(position).getContent());
                viewHolder3.tv_delete_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DialogUtils.Builder(mContext)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("")
                                .setcontextText("确定要删除此问题？")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String time) {
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void OncancelLinstener(String time) {
                                    }
                                })
                                .build().show();
                    }
                });

                viewHolder3.tv_up_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position != 0) {
                            listItems.add(position - 1, listItems.get(position));
                            listItems.remove(position + 1);
                            notifyDataSetChanged();
                        }
                    }
                });

                viewHolder3.tv_down_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position != (listItems.size() - 1)) {

                            listItems.add(position + 2, listItems.get(position));
                            listItems.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });


                viewHolder3.tv_update_temple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Short-answer questions are edited in AnswerFollowSubjectActivity, which
                        // receives only the question and no type extra; the request code is again
                        // the row position.
                        Intent intent = new Intent(mContext, AnswerFollowSubjectActivity.class);
                        intent.putExtra("data", (Parcelable) listItems.get(position));
                        mContext.startActivityForResult(intent, position);
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * ViewHolder1 and ViewHolder2 hold the same fields; ViewHolder3 has no nested list field
     * because short-answer rows show no answers.
     */
    public class ViewHolder1 {
        TextView tv_content;
        TextView tv_delete_temple;
        TextView tv_down_temple;
        TextView tv_up_temple;
        TextView tv_update_temple;
        ListView base_listview;

    }

    public class ViewHolder2 {
        TextView tv_content;
        TextView tv_delete_temple;
        TextView tv_down_temple;
        TextView tv_up_temple;
        TextView tv_update_temple;
        ListView base_listview;

    }

    public class ViewHolder3 {
        TextView tv_content;
        TextView tv_delete_temple;
        TextView tv_down_temple;
        TextView tv_up_temple;
        TextView tv_update_temple;
    }
}
