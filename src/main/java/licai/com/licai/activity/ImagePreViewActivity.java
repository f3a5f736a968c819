/*
 * Shows the pictures named in an intent full screen in a ViewPager. Each page is a new ImageView
 * that Glide fills from the host prefix plus the name, and a tap on any page runs onBackKey. The
 * pager opens at the "curPosition" extra, or 0 when it is absent, and the adapter creates and
 * removes page views as the pager scrolls.
 */
package licai.com.licai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseClass.BaseActivity;
import com.bumptech.glide.Glide;

import licai.com.licai.R;

/**
 * Full-screen pictures of a post: pages through the "imgIds" file names, starting at
 * "curPosition". A tap closes it.
 */
public class ImagePreViewActivity extends BaseActivity {
    /**
     * The posts' pictures are bare file names on this host.
     */
    private static final String IMG_HOST = "http://img.example/";
    @BindView(R.id.viewpager_ImagePreViewActivity)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        final String[] imgIds = getIntent().getStringArrayExtra("imgIds");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page for each name in the "imgIds" extra.
                return imgIds.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView img = new ImageView(ImagePreViewActivity.this);
                img.setOnClickListener(v -> onBackKey());
                // The default image shows while the picture loads and again if the load fails.
                Glide.with(ImagePreViewActivity.this).load(IMG_HOST + imgIds[position])
                        .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the ImageView that instantiateItem returned, so this cast holds.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter because a pager with no adapter has no pages to move to.
        viewPager.setCurrentItem(getIntent().getIntExtra("curPosition", 0));
    }
}
