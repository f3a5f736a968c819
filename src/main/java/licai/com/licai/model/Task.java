/*
 * Describes one task built through the constructor from its name, point value, status flag and
 * code, and every one of these stays mutable afterward through setters.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Task implements Serializable {
    private String taskName;
    private String point;
    private boolean status;
    private int taskCode;

    /**
     * Arguments are stored without checks, and point is a String, so any numeric use needs parsing
     * by the caller.
     */
    public Task(String taskName, String point, boolean status, int taskCode) {
        this.taskName = taskName;
        this.point = point;
        this.status = status;
        this.taskCode = taskCode;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returns the Gson Type for Base<Task>, capturing Task as the type argument.
     */
    public static Type getClassType() {
        return new TypeToken<Base<Task>>() {
        }.getType();
    }

    public void setTaskCode(int taskCode) {
        this.taskCode = taskCode;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public String getPoint() {
        return point;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTaskName() {
        return taskName;
    }
}
