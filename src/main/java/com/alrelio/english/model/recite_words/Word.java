package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 单词: registered in DaoSession and kept by MyOpenHelper's migration; no screen reads it.
 */
@Entity
public class Word {

    @Id
    private Long id;
    private String word;

    @Generated(hash = 1372112154)
    public Word(Long id, String word) {
        this.id = id;
        this.word = word;
    }

    @Generated(hash = 3342184)
    public Word() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
