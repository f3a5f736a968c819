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

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
