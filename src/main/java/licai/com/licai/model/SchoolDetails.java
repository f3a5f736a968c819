package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * One article of the school (article/article_show), with the keys of the article list.
 */
public class SchoolDetails implements Serializable {

    private String article_title;
    private String article_time;
    /**
     * The body as HTML.
     */
    private String article_content;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolDetails>>() {
        }.getType();
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getArticle_time() {
        return article_time;
    }

    public String getArticle_content() {
        return article_content;
    }
}
