/*
 * Fills a ViewPager with one Glide-loaded ImageView per ImageFile in images and opens it at
 * position. The pager adapter builds each page when the pager asks for it and removes it when the
 * pager drops it, so only the pages the pager keeps are in the container.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.talbebex.newvideocast.R;

import model.ImageFile;

import java.util.ArrayList;

/**
 * Full-screen pager over the folder's images, opened at the tapped one.
 */
public class ImageFragment extends Fragment {
    public ArrayList images;
    public int position;
    public Context context;

    /**
     * The list, the start index and the context all come through this constructor and are read
     * when the view is created.
     */
    public ImageFragment(ArrayList images, int position, Context context) {
        this.images = images;
        this.position = position;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the ImageView itself, so the object returned by instantiateItem is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Builds a fresh view for every page, which is why destroyItem has to remove it
                // from the container.
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(((ImageFile) images.get(position)).path).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Comes after setAdapter so the pager has pages to move to; with three images and position
        // 1 it opens on the middle one.
        viewPager.setCurrentItem(position);
        return view;
    }
}
