package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A consultation thread (chartDetial): its header and its messages.
 */
public class AdvisoryDetial implements Serializable {

    private InfoBean info;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<AdvisoryDetial>>() {
        }.getType();
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean implements Serializable {

        /**
         * The thread id; PostDetailsActivity sends it back as text.
         */
        private int id;
        /**
         * 3 means closed: the send bar is hidden.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * 1 is drawn on the right (the member), 2 on the left (the appraiser).
         */
        private int status;
        private String avator;
        private String info;
        private String addtime;
        /**
         * One image URL, or empty when the message has none.
         */
        private String icon;

        public int getStatus() {
            return status;
        }

        public String getAvator() {
            return avator;
        }

        public String getInfo() {
            return info;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getIcon() {
            return icon;
        }
    }
}
