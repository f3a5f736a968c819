/*
 * Maps the article_list reply into a list of articles, each with id, title, content and time, all
 * kept as text. getClassType gives Gson the generic Base<School> type.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * School articles (article/article_list).
 */
public class School implements Serializable {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    private List<ArticleListBean> article_list;

    /**
     * The anonymous TypeToken subclass keeps Base's type argument past erasure so Gson builds a
     * School payload.
     */
    public static Type getClassType() {
        return new TypeToken<Base<School>>() {
        }.getType();
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public static class ArticleListBean implements Serializable {

        /**
         * Put as the "id" extra of SchoolDetailsActivity, read there as a String.
         */
        private String article_id;
        private String article_title;
        private String article_content;
        private String article_time;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_content() {
            return article_content;
        }

        public String getArticle_time() {
            return article_time;
        }
    }
}
