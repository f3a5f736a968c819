package licai.com.licai.activity;

import licai.com.licai.R;

/**
 * 收益明细, opened from MyTuiJianActivity: the same paged member/amx earnings records, with the
 * month picker, as JiFenDetailsActivity, under its own title. Its layout keeps
 * JiFenDetailsActivity's ids, so that screen's binding binds this one too (ButterKnife looks up
 * the superclass binding when a class has none).
 */
public class IncomeDetailsActivity extends JiFenDetailsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details;
    }
}
