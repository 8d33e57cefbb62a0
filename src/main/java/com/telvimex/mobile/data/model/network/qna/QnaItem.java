/*
 * One question-and-answer entry with a title, an HtmlBody and a question string. It is parcelable
 * so it can travel inside QnaDetail's typed list. Fields are written in the order title, htmlBody,
 * question, and the Parcel constructor must read them in that same order or the values land in the
 * wrong fields.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvimex.mobile.data.model.network.khb.HtmlBody;

public class QnaItem implements Parcelable {

    private String title;

    private HtmlBody htmlBody;

    private String question;

    public String getTitle() {
        return title;
    }

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }

    public String getQuestion() {
        return question;
    }

    public QnaItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.htmlBody, flags);
        dest.writeString(this.question);
    }

    /**
     * Reads the fields in write order. HtmlBody's class loader is passed so that readParcelable
     * can find that type's CREATOR, and it returns null if a null htmlBody was written.
     */
    protected QnaItem(Parcel in) {
        this.title = in.readString();
        this.htmlBody = in.readParcelable(HtmlBody.class.getClassLoader());
        this.question = in.readString();
    }

    public static final Parcelable.Creator<QnaItem> CREATOR = new Parcelable.Creator<QnaItem>() {
        @Override
        public QnaItem createFromParcel(Parcel source) {
            return new QnaItem(source);
        }

        @Override
        public QnaItem[] newArray(int size) {
            return new QnaItem[size];
        }
    };
}
