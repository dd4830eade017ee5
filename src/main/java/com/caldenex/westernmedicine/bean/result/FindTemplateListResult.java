/*
 * A follow-up template with nested questions and options, mutable through setters and Parcelable
 * at all three levels, so a whole template can cross Android components. Each level writes its
 * fields in a fixed order, reads them back in that order and hands its child list to the child
 * type's CREATOR, so the template writes its questions and each question writes its answers.
 * bizType, belongTo and belongToName have setters but no getters, and id has a getter but no
 * setter, yet all of them travel through the parcel.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Follow-up template; passed through Intents and sent as a request body.
 */
public class FindTemplateListResult implements Parcelable {
    /**
     * Within this class only the Parcel constructor assigns id, so a template built with the
     * no-argument constructor and setters has a null id.
     */
    private String id;
    private String title;
    private String content;
    private String type;
    private String bizType;
    private String belongTo;
    private String belongToName;
    /**
     * setQuestions stores the caller's list by reference, so later changes to that list show up in
     * the template.
     */
    private List<QuestionsBean> questions;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public void setBelongToName(String belongToName) {
        this.belongToName = belongToName;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public FindTemplateListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven Strings, then the question list; the Parcel constructor reads them in the same
     * order, and any change to one must be mirrored in the other or later reads land on the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.bizType);
        dest.writeString(this.belongTo);
        dest.writeString(this.belongToName);
        dest.writeTypedList(this.questions);
    }

    /**
     * Rebuilds the template; questions comes back as an ArrayList through QuestionsBean.CREATOR,
     * or null if a null list was written.
     */
    protected FindTemplateListResult(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.bizType = in.readString();
        this.belongTo = in.readString();
        this.belongToName = in.readString();
        this.questions = in.createTypedArrayList(QuestionsBean.CREATOR);
    }

    /**
     * The public static CREATOR that Android looks up to rebuild templates from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<FindTemplateListResult> CREATOR = new Creator<FindTemplateListResult>() {
        @Override
        public FindTemplateListResult createFromParcel(Parcel source) {
            return new FindTemplateListResult(source);
        }

        @Override
        public FindTemplateListResult[] newArray(int size) {
            return new FindTemplateListResult[size];
        }
    };

    /**
     * One question of a template; passed through Intents.
     */
    public static class QuestionsBean implements Parcelable {
        /**
         * Each question holds its text, a type string and its answer options; when read from a
         * Parcel, the options list is rebuilt through AnswersBean.CREATOR.
         */
        private String content;
        private String type;
        private List<AnswersBean> answers;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        public QuestionsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes content, type and then answers, matching the order the Parcel constructor below
         * reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.type);
            dest.writeTypedList(this.answers);
        }

        protected QuestionsBean(Parcel in) {
            this.content = in.readString();
            this.type = in.readString();
            this.answers = in.createTypedArrayList(AnswersBean.CREATOR);
        }

        public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
            @Override
            public QuestionsBean createFromParcel(Parcel source) {
                return new QuestionsBean(source);
            }

            @Override
            public QuestionsBean[] newArray(int size) {
                return new QuestionsBean[size];
            }
        };

        /**
         * Option of a question.
         */
        public static class AnswersBean implements Parcelable {
            /**
             * An option is a flag plus its content text, both plain Strings with setters; this is
             * the last level of nesting.
             */
            private String flag;
            private String content;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public AnswersBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes flag before content; the constructor below reads them in that order, so
             * swapping either line swaps the two values on read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.flag);
                dest.writeString(this.content);
            }

            protected AnswersBean(Parcel in) {
                this.flag = in.readString();
                this.content = in.readString();
            }

            /**
             * QuestionsBean's createTypedArrayList uses this to rebuild each option.
             */
            public static final Creator<AnswersBean> CREATOR = new Creator<AnswersBean>() {
                @Override
                public AnswersBean createFromParcel(Parcel source) {
                    return new AnswersBean(source);
                }

                @Override
                public AnswersBean[] newArray(int size) {
                    return new AnswersBean[size];
                }
            };
        }
    }
}
