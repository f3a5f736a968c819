package licai.com.licai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.Task;

/**
 * Rows of the task center: the task's name, its points and whether it is done.
 */
public class TaskCenterAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public TaskCenterAdapter(List<Task> data) {
        super(R.layout.item_task_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task item) {
        helper.setText(R.id.util_task_name, item.getTaskName());
        helper.setText(R.id.util_task_point, "+" + item.getPoint());
        helper.setText(R.id.util_task_status, item.getStatus() ? "已完成" : "去完成");
    }
}
