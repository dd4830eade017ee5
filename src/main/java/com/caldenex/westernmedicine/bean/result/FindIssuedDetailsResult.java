/*
 * Details of one sent follow-up: its title, content and creation time, the patients it went to,
 * and its questions. Each question nests two lists, full with the offered options and answers with
 * what the patient gave, so rendering pairs them per question. All values are Strings, and nothing
 * here replaces a null list with an empty one.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Details of a sent follow-up with its questions and patient.
 */
public class FindIssuedDetailsResult {
    private String title;
    private String content;
    private String createTime;
    /**
     * Each entry describes one recipient patient and the time that patient's record was last
     * updated.
     */
    private List<QuestionnairesTraceBean> questionnairesTrace;
    private List<QuestionsBean> questions;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<QuestionnairesTraceBean> getQuestionnairesTrace() {
        return questionnairesTrace;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * Patient the follow-up was sent to.
     */
    public static class QuestionnairesTraceBean {
        private String patientName;
        private String patientHead;
        private String patientGender;
        private String patientAge;
        private String updateTime;

        public String getPatientName() {
            return patientName;
        }

        public String getPatientHead() {
            return patientHead;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * One question with its options and answers.
     */
    public static class QuestionsBean {
        private String content;
        private String type;
        private List<AnswersBean> answers;
        /**
         * The offered options as flag/content pairs; compare them with answers, whose choose and
         * content hold the patient's reply.
         */
        private List<FullBean> full;

        public String getContent() {
            return content;
        }

        /**
         * The question type decides nothing in this class; it is passed through as text for
         * callers to interpret.
         */
        public String getType() {
            return type;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public List<FullBean> getFull() {
            return full;
        }

        /**
         * Patient answer.
         */
        public static class AnswersBean {
            private String choose;
            private String content;

            public String getChoose() {
                return choose;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Option of the question.
         */
        public static class FullBean {
            private String flag;
            private String content;

            public String getFlag() {
                return flag;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
