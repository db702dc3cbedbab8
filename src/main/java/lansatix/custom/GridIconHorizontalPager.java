/*
 * Splits a list of FrameInfo thumbnails into fixed-size pages and shows each page as a grid
 * fragment inside a ViewPager. Setup is a fluent chain: newInstance takes the context, fragment
 * manager and pager, and init must come before grid, because grid divides the list size by rows
 * times columns to get the page count. The other setters must come before show, since their values
 * are copied into each page's arguments when that page is created. FramePagerAdapter slices the
 * list and bundles the settings; FrameFragment reads them back, waits for its RecyclerView to be
 * laid out, sizes cells and thumbnails from that, and then fills its ListFrameAdapter.
 */
package lansatix.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lansatix.myinterface.OnGridHorizontalClickListener;
import lansatix.util.FunctionUtils;
import lansatix.util.Lo;
import lansatix.util.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * ViewPager hiển thị một số hình ảnh
 *
 */
public class GridIconHorizontalPager {
    private Context mContext;
    private FragmentManager mFragmentManager;
    private OnGridHorizontalClickListener mListener;
    private Bitmap mBitmapGirl;

    private List<FrameInfo> mListData;
    private ViewPager mPager;

    private int mOriginThumbWidth = 0;
    private int mOriginThumbHeight = 0;
    private int mColumns = 0;
    private int mRows = 0;
    private int mMaxPager = 0;
    /**
     * Page capacity, rows times columns, set in grid and used by getItem to slice the list.
     */
    private int mTOTAL_ITEM_ON_PAGE = 0;
    private boolean mScrollEnable = false;
    private boolean mReverseLayout = false;
    private ImageView.ScaleType mScaleType = null;

    /**
     * Bundle keys written by FramePagerAdapter.getItem and read back by FrameFragment in setValues
     * and showListFrame.
     */
    private static final String BUNDLE_KEY_FRAME = "FRAME_DATA";
    private static final String SCALE_TYPE = "SCALE_TYPE";
    private static final String SCROLLABLE = "SCROLLABLE";
    private static final String REVERSE = "REVERSE";
    private static final String ORIGIN_W = "THUMB_WIDTH";
    private static final String ORIGIN_H = "THUMB_HEIGHT";
    private static final String COLUMN = "COLUMN";
    private static final String ROW = "ROW";
    private static final String BITMAP_G = "BITMAP_GIRL";

    public static GridIconHorizontalPager newInstance(
            @NonNull Context context,
            @NonNull FragmentManager fragmentManager,
            @NonNull ViewPager pager) {
        GridIconHorizontalPager gridPagerHorizontal = new GridIconHorizontalPager();
        gridPagerHorizontal.mContext = context;
        gridPagerHorizontal.mFragmentManager = fragmentManager;
        gridPagerHorizontal.mPager = pager;
        return gridPagerHorizontal;
    }

    /**
     * Keeps the caller's list by reference; it must be set before grid, which reads its size.
     */
    public GridIconHorizontalPager init (@NonNull List<FrameInfo> listData) {
        this.mListData = listData;
        return this;
    }

    public GridIconHorizontalPager targetSize(int widthOrigin, int heightOrigin) {
        this.mOriginThumbWidth = widthOrigin;
        this.mOriginThumbHeight = heightOrigin;
        return this;
    }

    public GridIconHorizontalPager grid(int columns, int rows) {
        this.mColumns = columns;
        this.mRows = rows;


        // With 10 items on a 3 by 2 grid, 6 fit on a page, and 10 / 6 = 1.67 rounds up to 2 pages,
        // the second holding 4 items.
        this.mTOTAL_ITEM_ON_PAGE = mRows * mColumns;
        float maxPage = (float)mListData.size() / (float)mTOTAL_ITEM_ON_PAGE;
        this.mMaxPager = (int)Math.ceil(maxPage);
        // An offscreen limit equal to the page count keeps every page's fragment around once it is
        // created, instead of tearing pages down while swiping.
        mPager.setOffscreenPageLimit(mMaxPager);
        return this;
    }

    public GridIconHorizontalPager listener(OnGridHorizontalClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public GridIconHorizontalPager scrollable(boolean scrollEnable) {
        this.mScrollEnable = scrollEnable;
        return this;
    }

    public GridIconHorizontalPager setImageGirl(Bitmap bitmapGirl) {
        this.mBitmapGirl = bitmapGirl;
        return this;
    }

    public GridIconHorizontalPager reverse(boolean reverseEnable) {
        this.mReverseLayout = reverseEnable;
        return this;
    }

    public GridIconHorizontalPager setScaleType(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
        return this;
    }

    public void show() {
        show(0);
    }

    public void show(int page) {
        // Detaching the old adapter first and attaching a new one makes the pages be requested
        // again from a fresh adapter built on the current list and settings.
        mPager.setAdapter(null);
        FragmentStatePagerAdapter pagerAdapter = new FramePagerAdapter(mFragmentManager);
        mPager.setAdapter(pagerAdapter);
        // page is a ViewPager index and is not checked against the page count here.
        mPager.setCurrentItem(page);
    }

    /**
     * One page of the grid: a RecyclerView whose items, layout options and target sizes all come
     * from its arguments Bundle, while the click listener, which is not in the Bundle, is set
     * directly.
     */
    public static class FrameFragment extends Fragment {
        private ListFrameAdapter mAdapter;
        private RecyclerView mRecyclerFrame;
        private RelativeLayout mRootLayout;
        private List<FrameInfo> mDataFrame;
        private OnGridHorizontalClickListener mListener;
        private View mRootView;
        private Bitmap mBitmapGirl;

        private static final String TAG = "FrameFragment";

        private ImageView.ScaleType mScaleType = null;
        private boolean mScrollEnable = false;
        private boolean mReverseLayout = false;
        private int mOriginThumbWidth = 0;
        private int mOriginThumbHeight = 0;
        private int mColumns = 0;
        private int mRows = 0;

        /**
         * Also forwards the listener to an adapter that already exists, because the pager may hand
         * it over after the view and adapter were built, as with a restored fragment.
         */
        public void setListener(OnGridHorizontalClickListener listener) {
            this.mListener = listener;
            if (mAdapter != null) {
                mAdapter.setListener(listener);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstance) {
            super.onCreate(savedInstance);
        }

        @Nullable
        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
            mRootView = inflater.inflate(R.layout.lib_fragment_frame, container, false);
            mRecyclerFrame = (RecyclerView) mRootView.findViewById(R.id.recycler_list_frame);
            return mRootView;
        }

        /**
         * Missing keys keep the field defaults; mScaleType becomes null when no scale type was
         * stored, which leaves each ImageView's own scale type in place.
         */
        private void setValues() {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mScaleType = (ImageView.ScaleType) bundle.getSerializable(SCALE_TYPE);
                mScrollEnable = bundle.getBoolean(SCROLLABLE, mScrollEnable);
                mReverseLayout = bundle.getBoolean(REVERSE, mReverseLayout);
                mOriginThumbWidth = bundle.getInt(ORIGIN_W, mOriginThumbWidth);
                mOriginThumbHeight = bundle.getInt(ORIGIN_H, mOriginThumbHeight);
                mColumns = bundle.getInt(COLUMN, mColumns);
                mRows = bundle.getInt(ROW, mRows);
                mBitmapGirl = bundle.getParcelable(BITMAP_G);
            }
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Arguments must be read before the layout manager is built, since it needs the column
            // count.
            setValues();
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(
                    getActivity(),
                    mColumns);
            gridLayoutManager.setScrollEnabled(mScrollEnable);
            gridLayoutManager.setReverseLayout(mReverseLayout);

            mRecyclerFrame.setLayoutManager(gridLayoutManager);
            mRecyclerFrame.setHasFixedSize(false);
            // The adapter starts empty; items are added only after layout, once the cell sizes are
            // known.
            showListFrame();

            // Cell size depends on the RecyclerView's measured size, which exists only after
            // layout, so the sizing waits for a global layout pass.
            mRecyclerFrame.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int spaceItem = getResources()
                                    .getDimensionPixelSize(R.dimen.no_space);
                            int layoutWidth = mRecyclerFrame.getWidth();
                            int layoutHeight = mRecyclerFrame.getHeight();
                            // Each cell gets an equal share of the width and height, minus the
                            // spacing. A 720 by 400 view with 4 columns, 2 rows and no spacing
                            // gives 180 by 200 cells.
                            int displayWidth = layoutWidth / mColumns - spaceItem;
                            int displayHeight = layoutHeight / mRows - spaceItem;

                            // Kích thước hình frame
                            int imageWidth = 0;
                            int imageHeight = 0;
                            // The thumbnail fits the cell and keeps the target aspect ratio. A 300
                            // by 400 target in a 180 by 200 cell gives ratios of 0.6 and 0.5; the
                            // smaller one wins, so the image is 150 by 200. Without a positive
                            // target size the image stays 0 by 0.
                            if (mOriginThumbWidth > 0 && mOriginThumbHeight > 0) {
                                float wRatio = (float)displayWidth / (float)mOriginThumbWidth;
                                float hRatio = (float)displayHeight / (float)mOriginThumbHeight;
                                float ratio = Math.min(wRatio, hRatio);
                                imageWidth = Math.round((float)mOriginThumbWidth * ratio);
                                imageHeight = Math.round((float)mOriginThumbHeight * ratio);
                            }

                            if (mListener != null) {
                                mListener.onDisplaySize(displayWidth, displayHeight);
                            }
                            mAdapter.addItems(
                                    mDataFrame,
                                    displayWidth,
                                    displayHeight,
                                    imageWidth,
                                    imageHeight);
                            // Removing the listener right after the first pass keeps later layout
                            // passes from appending this page's items again, since addItems
                            // appends.
                            FunctionUtils.removeGlobalOnLayoutListener(mRecyclerFrame, this);

                            Rect frameRect = new Rect();
                            mRecyclerFrame.getGlobalVisibleRect(frameRect);
                            Lo.d(TAG, "RECT RECT: " + frameRect.left);
                        }
                    });
        }

        private void showListFrame() {
            // Reads this page's slice of the list from the arguments; the adapter keeps its own
            // list and gets these items only through addItems.
            mDataFrame = (List<FrameInfo>) getArguments().getSerializable(BUNDLE_KEY_FRAME);
            mAdapter = new ListFrameAdapter(getActivity(), mRecyclerFrame, mScaleType);
            mAdapter.setListener(mListener);
            mRecyclerFrame.setAdapter(mAdapter);
            Lo.d(TAG, "LIST FRAME: " + mDataFrame.size());
        }

        /**
         * Its list stays empty until addItems supplies both the items and the sizes, so no cell is
         * bound before the sizes are set.
         */
        private class ListFrameAdapter
                extends RecyclerView.Adapter<ListFrameAdapter.ViewHolder> {
            private Context mContext;
            private List<FrameInfo> mArrayFrame;
            private RecyclerView mHost;
            private OnGridHorizontalClickListener mListener;
            private int mHostWith = 0;
            private int mHostHeight = 0;
            private int widthImage = 0;
            private int heightImage = 0;
            private ImageView.ScaleType scaleType = null;
            private Bitmap mBitmap;

            class ViewHolder extends RecyclerView.ViewHolder {
                ImageView imgFrame;
                ImageView imgGirl;
                RelativeLayout mRoot;
                public ViewHolder(View itemView) {
                    super(itemView);
                    mRoot = itemView.findViewById(R.id.root_item_choose_frame);
                    imgFrame = itemView.findViewById(R.id.image_frame);
                    // The scale type applies only when one was given; otherwise the layout's own
                    // setting stays.
                    if (scaleType != null) {
                        imgFrame.setScaleType(scaleType);
                    }
                    imgGirl = itemView.findViewById(R.id.image_girl);
                }
            }

            public ListFrameAdapter(Context context, RecyclerView host, ImageView.ScaleType scaleType) {
                this.mContext = context;
                this.mArrayFrame = new ArrayList<>();
                this.mHost = host;
                this.scaleType = scaleType;
            }

            public void setListener(OnGridHorizontalClickListener listener) {
                this.mListener = listener;
            }

            public void setBitmapGirl(Bitmap bitmap) {
                mBitmap = bitmap;
            }

            public void addItems(List<FrameInfo> items,
                                 int hostWidth,
                                 int hostHeight,
                                 int imgWidth,
                                 int imgHeight) {
                this.mHostWith = hostWidth;
                this.mHostHeight = hostHeight;
                this.widthImage = imgWidth;
                this.heightImage = imgHeight;
                // The sizes are replaced on each call, while the items accumulate.
                if (mArrayFrame == null) {
                    this.mArrayFrame = new ArrayList<>();
                }
                mArrayFrame.addAll(items);
                notifyDataSetChanged();
            }

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(mContext).inflate(
                        R.layout.lib_item_choose_frame,
                        viewGroup,
                        false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final FrameInfo item = mArrayFrame.get(position);
                final ViewHolder holder01 = holder;
                // Both images get the fitted thumbnail size, while the root takes the full cell
                // size from addItems.
                holder.imgFrame.getLayoutParams().width = widthImage;
                holder.imgFrame.getLayoutParams().height = heightImage;
                holder.imgGirl.getLayoutParams().width = widthImage;
                holder.imgGirl.getLayoutParams().height = heightImage;

                GridLayoutManager.LayoutParams layoutParams =
                        (GridLayoutManager.LayoutParams)holder.mRoot.getLayoutParams();
                layoutParams.width = mHostWith;
                layoutParams.height = mHostHeight;
                holder.mRoot.setLayoutParams(layoutParams);

                // The overlay bitmap is the enclosing fragment's mBitmapGirl, read from the
                // arguments, and it is set only when present.
                if (mBitmapGirl != null) {
                    holder.imgGirl.setImageBitmap(mBitmapGirl);
                }
                FunctionUtils.displayImage(mContext, holder.imgFrame, item.getThumbPath());
                // A click marks the cell selected and reports the position within this page's
                // slice, not within the whole list, together with the cell view and the item.
                holder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder01.mRoot.setSelected(true);
                        if (mListener != null) {
                            mListener.onItemClicked(holder.getAdapterPosition(), holder01.mRoot, item);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return  mArrayFrame.size();
            }
        }
    }

    /**
     * A non-static inner class, so it reads the outer pager's list and settings at the moment each
     * page is requested.
     */
    public class FramePagerAdapter extends FragmentStatePagerAdapter {
        private final String TAG = "FramePagerAdapter";
        private int itemIndex = 0;

        public FramePagerAdapter(FragmentManager fm) {
            super(fm);
            Lo.d(TAG, "MAX DATA: " + mListData.size());
            Lo.d(TAG, "MAX PAGE: " + mMaxPager);
            Lo.d(TAG, "MAX ITEM ON PAGE: " + mTOTAL_ITEM_ON_PAGE);
        }

        @Override
        public Fragment getItem(int i) {
            Lo.d(TAG, "PAGE: " + i);
            // With no data there is no fragment to build, and null is returned.
            if (mListData == null || mListData.isEmpty()) {
                return null;
            }
            int maxData = mListData.size();
            // Page i covers the range from i times the page size up to the next page's start,
            // capped at the end of the list. On page 1 of 10 items, at 6 per page, this takes
            // indices 6 to 9.
            itemIndex = i * mTOTAL_ITEM_ON_PAGE;
            int max = itemIndex + mTOTAL_ITEM_ON_PAGE;
            List<FrameInfo> listItem = new ArrayList<>();
            for (int it = itemIndex; it < max && it < maxData; it++) {
                listItem.add(mListData.get(it));
                itemIndex++;
            }

            Bundle bundle = new Bundle();
            // The slice is a fresh ArrayList, which is Serializable, and the bitmap travels as a
            // Parcelable.
            bundle.putSerializable(BUNDLE_KEY_FRAME, (Serializable) listItem);
            bundle.putSerializable(SCALE_TYPE, mScaleType);
            bundle.putBoolean(SCROLLABLE, mScrollEnable);
            bundle.putBoolean(REVERSE, mReverseLayout);
            bundle.putInt(ORIGIN_W, mOriginThumbWidth);
            bundle.putInt(ORIGIN_H, mOriginThumbHeight);
            bundle.putInt(COLUMN, mColumns);
            bundle.putInt(ROW, mRows);
            bundle.putParcelable(BITMAP_G, mBitmapGirl);
            Lo.d(TAG, "ITEM ITEM: " + listItem.size());
            FrameFragment fragment = new FrameFragment();
            fragment.setArguments(bundle);
            // The listener is set directly because it is not part of the Bundle.
            fragment.setListener(mListener);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment it already holds, or one restored from saved
            // state, without calling getItem, so the listener is attached here as well.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FrameFragment) {
                ((FrameFragment) item).setListener(mListener);
            }
            return item;
        }

        @Override
        public int getCount() {
            // The count comes from grid; without a grid call it stays 0 and no page shows.
            return mMaxPager;
        }
    }
}
