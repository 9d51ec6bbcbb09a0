/*
 * Holds one master question as a numeric id and its text, each exposed through a getter and a
 * setter.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class MasterQuestions {
    private Integer questionId;
    private String question;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
