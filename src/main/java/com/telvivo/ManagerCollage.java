/*
 * Square FrameLayout that builds a photo collage or photo frame from inflated CollageItemContainer
 * children. Each child is placed from the ItemCollage list that DefineCollage produces, clipped
 * with a path chosen by the item's TYPE_PATH, and kept in step with an optional ViewBorder that
 * draws the outer space and corner. The constructors only delegate to FrameLayout, so init must
 * run first, once the view already has layout params; later methods rely on the activity, child
 * layout and item list it sets up. Child containers, their ItemCollage tags and listItemCollage
 * are matched by index throughout. Touch events arrive through a static listener in ConfigCollage,
 * and zoom and rotate repeat on one shared Handler.
 */
package com.telvivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvivo.collageinterface.InsideListenerManagerCollage;
import com.telvivo.collageinterface.ListenerManagerCollageForActivity;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ViewBorder;
import com.telvivo.define.DefineCollage;
import com.telvivo.define.DefinePath;
import com.telvivo.define.OneShape;
import com.telvivo.enums.TYPE_BORDER_DRAW;
import com.telvivo.enums.TYPE_PATH;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.enums.TYPE_ROTATE;
import com.telvivo.enums.TYPE_ZOOM;
import com.telvivo.model.ItemCollage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * The space, corner, size and selected-container fields are shared by most methods. Storing a
 * value through a plain setter below changes nothing on screen until one of the *Change, resize or
 * init methods reads it again.
 */
public class ManagerCollage extends FrameLayout {
    /**
     * Log tag passed to L for every message from this class, except a few calls that pass their
     * own literal tag.
     */
    private final String TAG = "ManagerCollage";

    // tỉ lệ của các onelayout so với kích kích thước chính
    public static final float RATIO_SCALE_ONE_SHAPE = 10000f;
    // tốc độ zoom và rotate
    public static final float SPEED_ZOOM = 0.02f;
    /**
     * Neither speed constant is read anywhere in this class; zoom and rotate steps are delegated
     * to the selected CollageItemContainer.
     */
    public static final int SPEED_ROTATE = 2;


    // khai báo activity
    private Activity activity;
    // kích thước của ImageView
    private int size = 0;
    // độ cong của ImageView
    private int corner = 0;
    // khoảng cách giữa các ImageView
    private int space = 0;

    // thiết lập max progress của SeekBar space và corner
    private int maxProgressSpace = 0;
    /**
     * Both limits are set only in collage mode, from the square side. For example, a width of 1080
     * gives maxProgressSpace 1080 / 12 = 90, maxProgressCorner 1080 / 4 = 270, and a starting
     * space of 90 / 10 = 9.
     */
    private int maxProgressCorner = 0;

    // layout chứa toàn bộ các CollageItemContainer
    private FrameLayout layoutListViewItemCollage;

    // danh sách các CollageItemContainer
    private ArrayList<CollageItemContainer> collageItemContainerArrayList = new ArrayList<>();

    // ViewItemCollage đang được lựa chọn
    private CollageItemContainer collageItemContainerIsSelected;

    // màu nền của collage
    private int backgroundColorCollage = Color.WHITE;

    // ảnh nền của collage
    private Bitmap backgroundBitmapCollage = null;

    // giá trị alpha của ImageView
    private final float ALPHA_DOWN = 0.75F;
    /**
     * Alpha values handed to the activity listener: ALPHA_DOWN when a finger touches an item and
     * ALPHA_UP when it is lifted.
     */
    private final float ALPHA_UP = 1.0F;

    // tổng số lượng ViewItemCollage xuất hiện trên ManagerCollage
    private int totalCollageItemContainer = 2;
    // chỉ số của collage define
    private int indexDefineCollage = 0;
    // danh sách collage define
    private DefineCollage defineCollage;
    // danh sách các ItemCollage
    private ArrayList<ItemCollage> listItemCollage;

    // danh sách các Path dùng để vẽ oneShape
    private ArrayList<Path> listPathOneShape = null;

    // chiều rộng và cao của ManagerCollage
    private float widthLayoutCollage = 0;
    /**
     * Current pixel size of this layout. It bounds pointInsideLayoutRootPhotoCollage and drives
     * the bitmap down-scaling in getBitmapFromPath. init sets both to the same value, and
     * onLayoutChange or layoutManagerCollageChangeSize can later make them differ.
     */
    private float heightLayoutCollage = 0;

    /**
     * ViewBorder là layout đường biên bên ngoài ManagerCollage tab space và round corner
     */
    private ViewBorder viewBorder;

    /**
     * Giao tiếp giữa ManagerCollage và Activity
     */
    private ListenerManagerCollageForActivity listenerManagerCollageForActivity;


    /**
     * None of the three constructors creates children or state; a caller must invoke init before
     * any other method, or the activity, child layout and DefineCollage fields stay null.
     */
    public ManagerCollage(@NonNull Context context) {
        super(context);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Khởi tạo ManagerCollage sau khi xem tạo xong view
     *
     * @param activity                          - class chứa ManagerCollage
     * @param widthLayoutCollage                - chiều rộng của ManagerCollage
     * @param pathImage                         - danh sách đường dẫn hình ảnh trên sd
     * @param totalCollageItemContainer         - tổng số lượng ItemCollage xuất hiện trên màn hình
     * @param indexDefineCollage                - chỉ số collage được lựa chọn
     * @param typePhotoEditor                   - loại photoEditor được khởi tạo
     * @param listenerManagerCollageForActivity - giao tiếp giữa ManagerCollage và class Activity
     */
    public void init(Activity activity,
                     int widthLayoutCollage,
                     ArrayList<String> pathImage,
                     int totalCollageItemContainer,
                     int indexDefineCollage,
                     TYPE_PHOTO_EDITOR typePhotoEditor,
                     ListenerManagerCollageForActivity listenerManagerCollageForActivity) {

        // The activity is kept for inflating children, opening image streams through its
        // ContentResolver and posting bitmaps to the UI thread, so it must not be null.
        this.activity = activity;
        this.listenerManagerCollageForActivity = listenerManagerCollageForActivity;
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.indexDefineCollage = indexDefineCollage;
        // getLayoutParams must already be non-null here, so the view has to be attached to a
        // parent or inflated with params before init. Writing the same value to width and height
        // makes the collage square.
        getLayoutParams().width = widthLayoutCollage;
        getLayoutParams().height = widthLayoutCollage;
        this.widthLayoutCollage = getLayoutParams().width;
        this.heightLayoutCollage = getLayoutParams().height;

        // findViewWithTag searches this view and its descendants. If no child carries this tag the
        // field stays null, addItemCollage_To_LayoutListViewItemCollage then creates no views, and
        // later loops that assume one container per item can fail.
        layoutListViewItemCollage = (FrameLayout) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");

        // khởi tạo bộ chia Collage
        defineCollage = new DefineCollage(getLayoutParams().width, getLayoutParams().height);

        // Static field read by showHideLayoutMaskBlack and resizeAllViewItemCollage, so it
        // reflects the mode of whichever ManagerCollage ran init last.
        ConfigCollage.typePhotoEditor = typePhotoEditor;

        // The touch listener is installed before any child exists, so the first inflated container
        // can already report selection and touches.
        setOnTouchViewItemCollage();
        if (typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            // Integer division; for example width 1000 gives 83 and 250, and space becomes 83 / 10
            // = 8. Corner starts at 0, so collage items start square-cornered with a small gap.
            maxProgressSpace = widthLayoutCollage / 12;
            maxProgressCorner = widthLayoutCollage / 4;
            corner = 0;
            space = maxProgressSpace / 10;

            L.e(TAG, "totalCollageItemContainer = " + totalCollageItemContainer);
            L.e(TAG, "maxProgressSpace = " + maxProgressSpace);
            L.e(TAG, "maxProgressCorner = " + maxProgressCorner);
            L.e(TAG, "corner = " + corner);
            L.e(TAG, "space = " + space);
            L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");

            // The ViewBorder is looked up only in collage mode. In frame mode it stays null unless
            // setViewBorder supplies one, and every use below is null-checked except
            // changePathOneShape.
            viewBorder = (ViewBorder) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
            viewBorder.getLayoutParams().width = widthLayoutCollage;
            viewBorder.getLayoutParams().height = widthLayoutCollage;
            viewBorder.init(widthLayoutCollage, widthLayoutCollage);
            viewBorder.setCorner(corner);
            viewBorder.setSpace(space);
            L.e("TAG", "ABC" + widthLayoutCollage + " " + widthLayoutCollage);
            // Builds the children from the number of paths given, not from the
            // totalCollageItemContainer argument, then decodes and assigns the photos.
            initPhotoCollage(pathImage);
        } else if (typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            // Frame mode lays out empty containers only; no bitmaps are loaded here.
            initPhotoFrame(totalCollageItemContainer, indexDefineCollage);
        }
    }

    /**
     * Lắng nghe khi có thao tác trên CollageItemContainer
     */
    public void setOnTouchViewItemCollage() {
        // Replaces the single static listener in ConfigCollage, so only the most recently
        // initialised ManagerCollage receives container callbacks.
        ConfigCollage.insideListenerManagerCollage = new InsideListenerManagerCollage() {
            @Override
            public void OnChangePhotoForImageViewCollage() {
                if (listenerManagerCollageForActivity != null) {
                    listenerManagerCollageForActivity.OnChangePhotoForImageViewCollage();
                }
            }

            @Override
            public void OnTouchImageViewCollage(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP change the activity's alpha; move, cancel and
                // other actions make no call.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listenerManagerCollageForActivity != null) {
                        listenerManagerCollageForActivity.OnChangeAlphaLayoutFrame(ALPHA_DOWN);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listenerManagerCollageForActivity != null) {
                        listenerManagerCollageForActivity.OnChangeAlphaLayoutFrame(ALPHA_UP);
                    }
                }
            }

            @Override
            public void OnViewItemCollageIsSelected(CollageItemContainer collageItemContainer) {
                // The bottom tools are refreshed only when switching from one selected item to a
                // different one; the first selection and re-tapping the same item skip it.
                if (collageItemContainerIsSelected != null && collageItemContainerIsSelected != collageItemContainer) {
                    listenerManagerCollageForActivity.OnRefreshToolsBottom();
                }

                collageItemContainerIsSelected = collageItemContainer;
                // Dims every other container now that the selection has been recorded; the order
                // matters because showHideLayoutMaskBlack reads the selected field.
                showHideLayoutMaskBlack(true);
            }

            @Override
            public void OnTouchDownWithIconAdd(boolean click_IconAdd) {
                if (listenerManagerCollageForActivity != null) {
                    listenerManagerCollageForActivity.OnItemImageViewCollageTouch(click_IconAdd);
                }
            }
        };
    }

    /**
     * Ẩn hoặc hiện layout mask black lên trên toàn bộ ImageView, trừ ImageView được chọn
     *
     * @param isFading - true: mờ, false: rõ
     */
    public void showHideLayoutMaskBlack(boolean isFading) {

        // Masking applies only in collage mode and only once something is selected; in frame mode
        // or with no selection the call does nothing.
        if (collageItemContainerIsSelected != null && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            for (CollageItemContainer itemCollage : collageItemContainerArrayList) {
                if (itemCollage != collageItemContainerIsSelected) {
                    itemCollage.showHideLayoutMaskBlack(isFading, true);
                }
            }
            // The selected container is always unmasked last, with the second flag false, whatever
            // isFading is.
            collageItemContainerIsSelected.showHideLayoutMaskBlack(false, false);
        }
    }

    /**
     * Khởi tạo chế độ photoframe
     *
     * @param totalCollageItemContainer - tổng số lượng ItemCollage
     * @param indexDefineCollage        - chỉ số hình dáng xuất hiện trên ItemCollage
     */
    private void initPhotoFrame(int totalCollageItemContainer, int indexDefineCollage) {
        L.e(TAG, "\n");
        L.e(TAG, "PhotoFrame");
        L.e(TAG, "totalCollageItemContainer = " + totalCollageItemContainer);
        L.e(TAG, "indexDefineCollage = " + indexDefineCollage);
        L.e(TAG, "\n");

        // Frame setup runs in a fixed order: store counts, create children, then apply space
        // before corner. setCornerAllViewItemCollage rebuilds paths from the layout sizes that
        // setSpaceAllViewItemCollage has just shrunk by padding. The space and corner fields are
        // whatever init and earlier setters left, since init changes neither in frame mode.
        setTotalCollageItemContainer(totalCollageItemContainer);
        setIndexDefineCollage(indexDefineCollage);
        addItemCollage_To_LayoutListViewItemCollage();
        setSpaceAllViewItemCollage(space);
        setCornerAllViewItemCollage(corner);
    }

    /**
     * Khởi tạo chế độ photocollage
     *
     * @param pathImage - danh sách đường dẫn hình ảnh
     */
    private void initPhotoCollage(ArrayList<String> pathImage) {
        // One container per image path. Counts outside 1 to 9 yield an empty item list from
        // getListItemCollage, so no children are created.
        setTotalCollageItemContainer(pathImage.size());
        addItemCollage_To_LayoutListViewItemCollage();

        // chế độ onephoto
        if (totalCollageItemContainer == 1) {
            // khởi tạo 1 danh sách các vị trí của view
            listPathOneShape = OneShape.getListPath();

            // resize lại lisPath theo kích thước của ManagerCollage
            float rationChange = getLayoutParams().width / RATIO_SCALE_ONE_SHAPE;

            // Scale factor is width / RATIO_SCALE_ONE_SHAPE; for a 1080-pixel collage that is 1080
            // / 10000 = 0.108. Path.transform modifies each Path in the list in place.
            Matrix matrix = new Matrix(); // tạo đối tượng Matrix
            matrix.setScale(rationChange, rationChange); // resize kích thước của Path theo ManagerCollage

            // resize lại kích thước của ManagerCollage
            for (Path path : listPathOneShape) {
                path.transform(matrix);
            }

            // Picks the shape for indexDefineCollage, which is read as 1-based in
            // changePathOneShape; the space and corner steps of the else branch are skipped for a
            // single photo.
            changePathOneShape();
        } else {
            // set độ cong và khoảng cách cho layout viewBorder
            setSpaceAllViewItemCollage(space);
            // Space first, corner second, for the same reason as in initPhotoFrame: the corner
            // pass recomputes each path from the padded size.
            setCornerAllViewItemCollage(corner);

            if (viewBorder != null) {
                viewBorder.setSpace(space);
                viewBorder.setCorner(corner);
            }
        }

        // Photos are matched to containers by index, so pathImage must hold at least as many
        // entries as containers were created.
        loadPhotoFromList(pathImage);
    }

    /**
     * Hàm gọi khi thay đổi kích thước của ManagerCollage
     * <p>
     * + kích thước mới khác kích thước cũ
     *
     * @param w - chiều rộng mới
     * @param h - chiều cao mới
     */
    public void onLayoutChange(int w, int h) {
        // Comparison of the stored float size with the new ints; an unchanged size returns without
        // rebuilding any child.
        if (widthLayoutCollage != w || heightLayoutCollage != h) {
            widthLayoutCollage = w;
            heightLayoutCollage = h;
            getLayoutParams().width = w;
            getLayoutParams().height = h;
            // Also stores the new size into the fields again and rebuilds DefineCollage and every
            // child position.
            layoutManagerCollageChangeSize(w, h);
        }
    }

    /**
     * Resize Layout MagerCollage khi thay size
     *
     * @param size
     */
    public void sizeChange(int size) {
        // Size is treated as a percentage of full scale. For example, 80 gives a view scale of
        // 0.8, and 5 would give 0.05 but is clamped to 0.1. Only the view's scale transform
        // changes; layout params and child layout stay untouched.
        this.size = size;
        float scrollX = ((float) size) / 100f;

        if (scrollX < 0.1f) {
            scrollX = 0.1f;
        }

        setScaleX(scrollX);
        setScaleY(scrollX);

        if (viewBorder != null) {
            viewBorder.setSize(size);
            viewBorder.postRequestLayoutAndInvalidate();
        }

        // Logs the scaled width; getWidth is the laid-out width and is unaffected by setScaleX.
        L.e(TAG, "sizeChange size = " + getWidth() * scrollX);
    }

    /**
     * Thay đổi độ cong cho ImageView
     *
     * @param corner - giá trị độ cong
     */
    public void cornerChange(int corner) {
        // The corner value is always stored, but it is applied to children and border only when
        // there is more than one container; a single-photo collage uses its shape path instead.
        this.corner = corner;
        if (totalCollageItemContainer != 1) {
            setCornerAllViewItemCollage(corner);
            if (viewBorder != null) {
                viewBorder.setCorner(this.corner);
                viewBorder.postRequestLayoutAndInvalidate();
            }
        }
    }

    /**
     * Thay đổi Space cho layoutListViewItemCollage
     *
     * @param space giá trị của space
     */
    public void spaceChange(int space) {
        // Unlike cornerChange, the border receives the new space even in single-photo mode; only
        // the per-item spacing is skipped there.
        this.space = space;
        if (totalCollageItemContainer != 1)
            setSpaceAllViewItemCollage(this.space);

        if (viewBorder != null) {
            viewBorder.setSpace(this.space);
            viewBorder.postRequestLayoutAndInvalidate();
        }
    }

    /**
     * Lấy ra 1 danh sách các ItemCollage với
     * mỗi ItemCollage đại diện cho 1 ImageView, xác định vị trí và kích thước
     *
     * @param totalCollageItemContainer - tổng số photo của danh sách
     * @param indexDefineCollage        - chỉ số của kiểu DefineCollage
     * @return - trả về danh sách ItemCollage
     */
    private ArrayList<ItemCollage> getListItemCollage(int totalCollageItemContainer, int indexDefineCollage) {
        // Besides returning the list, this overwrites totalCollageItemContainer and
        // indexDefineCollage, so callers that pass new values commit them here. Counts outside 1
        // to 9 leave the empty list, never null; a null result can only come from DefineCollage
        // itself.
        ArrayList<ItemCollage> listItemCollage = new ArrayList<>();

        this.totalCollageItemContainer = totalCollageItemContainer;
        this.indexDefineCollage = indexDefineCollage;

        if (totalCollageItemContainer == 1) {
            listItemCollage = defineCollage.onePhoto();
        } else if (totalCollageItemContainer == 2) {
            listItemCollage = defineCollage.towPhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 3) {
            listItemCollage = defineCollage.threePhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 4) {
            listItemCollage = defineCollage.fourPhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 5) {
            listItemCollage = defineCollage.fivePhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 6) {
            listItemCollage = defineCollage.sixPhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 7) {
            listItemCollage = defineCollage.sevenPhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 8) {
            listItemCollage = defineCollage.eightPhoto(indexDefineCollage);
        } else if (totalCollageItemContainer == 9) {
            listItemCollage = defineCollage.ninePhoto(indexDefineCollage);
        }

        return listItemCollage;
    }

    /**
     * Tạo các view với các tham số trong list_item_collage sau đó đưa vào layoutListViewItemCollage
     */
    public void addItemCollage_To_LayoutListViewItemCollage() {
        L.e(TAG, "addItemCollage_To_LayoutListViewItemCollage is call "
                + "totalCollageItemContainer = " + totalCollageItemContainer
                + " indexDefineCollage = " + indexDefineCollage);

        // Rebuilds listItemCollage from the current count and index; the posted runnables below
        // read this field, not a local copy.
        listItemCollage = getListItemCollage(totalCollageItemContainer, indexDefineCollage);
        int totalItem = listItemCollage.size();
        final LayoutInflater layoutInflater = LayoutInflater.from(activity); // công cụ inflate layout từ file XML

        // chờ cho đến khi toàn bộ item được thêm vào layout
        CountDownLatch countDownLatch = new CountDownLatch(totalItem);
        // Each child is created inside a Runnable posted to the child layout, and the latch holds
        // one count per item. await then blocks the calling thread until every posted runnable has
        // counted down. A missing child layout counts down at once so the wait still ends.
        for (int i = 0; i < totalItem; i++) {
            if (layoutListViewItemCollage != null) {
                // Copy of the loop index for the anonymous Runnable, which can only capture
                // effectively final locals.
                final int finalI = i;
                layoutListViewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        // layoutInflater lấy từ LayoutInflater.from(activity); ở trên
                        @SuppressLint("InflateParams")
                        final CollageItemContainer viewItemCollage = (CollageItemContainer) layoutInflater.inflate(R.layout.lib_collage_collage_item_container, null);
                        // findItem binds the container's inner views and must run before the
                        // container is sized, given a path or shown an image.
                        viewItemCollage.findItem();

                        // addView must come before getLayoutParams: when a child has no params,
                        // FrameLayout assigns default ones here, and the width and height writes
                        // below need that object.
                        layoutListViewItemCollage.addView(viewItemCollage);
                        // khởi tạo các thông số của view

                        ItemCollage itemCollage = listItemCollage.get(finalI);
                        viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                        viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                        // setX and setY place the child at the item's absolute offset inside the
                        // layout, independent of FrameLayout gravity.
                        viewItemCollage.setX(itemCollage.getStartX());
                        viewItemCollage.setY(itemCollage.getStartY());

                        // tính toán lại các giá trị padding
                        // cần gọi hàm sau khi có tham số width, height, startX, startY của item
                        itemCollage = calculatePadding(itemCollage);
                        // truyền 1 danh sách path cho viewItemCollage
                        calculatePath(viewItemCollage, itemCollage);
                        // gán thêm đối tượng itemCollage cho tag
                        viewItemCollage.setTag(itemCollage);
                        // Added in posting order, so collageItemContainerArrayList index i matches
                        // listItemCollage index i; loadPhotoFromList and the resize methods rely
                        // on that pairing.
                        collageItemContainerArrayList.add(viewItemCollage);
                        countDownLatch.countDown();
                    }
                });
            } else {
                // Keeps the latch count correct when the child layout is missing, so await cannot
                // wait for runnables that were never posted.
                countDownLatch.countDown();
            }
        }
        try {
            // If the thread is interrupted, the stack trace is printed and the method continues
            // without the remaining children.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The border receives the list object itself, so containers added or removed later through
        // this list are visible to it as well.
        if (viewBorder != null)
            viewBorder.setListItemCollage(collageItemContainerArrayList);
    }

    /**
     * Chuyển ShapeCollage thành Path dựa theo width và height của giá trị ImageViewCollage tương ứng
     *
     * @param collageItemContainer - ImageViewCollage
     * @param itemCollage          - đối tượng ItemCollage
     */
    private void calculatePath(CollageItemContainer collageItemContainer, ItemCollage itemCollage) {
        TYPE_PATH typePath = itemCollage.getTypePath();

        // Uses the container's current layout size, which setSpaceViewItemCollage may already have
        // reduced by padding, so the clip path always matches the visible size.
        float width = collageItemContainer.getLayoutParams().width;
        float height = collageItemContainer.getLayoutParams().height;

        // reset danh sách điểm của path trước khi set path mới
        collageItemContainer.getImageViewCollage().setListPointOfPath(null);

        // Only some cases set a border draw type. Cases that do not leave the border as the
        // previous call set it, so with several containers the last one processed that sets a type
        // decides what the border draws.
        switch (typePath) {
            // For HEART, CIRCLE and RECT the container gets twice the space and an inner path
            // shrunk by that amount on each axis; for example 500 × 500 with space 9 gives an
            // inner 482 × 482 path.
            case HEART:
                collageItemContainer.setSpace(space * 2);
                collageItemContainer.setPathDefine(DefinePath.getHeart(width, height));
                collageItemContainer.setPathDefineWithCorner(DefinePath.getHeart(width - space * 2, height - space * 2));
                // The simple shapes switch the border drawing off entirely.
                if (viewBorder != null) viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                break;
            case CIRCLE:
                collageItemContainer.setSpace(space * 2);
                collageItemContainer.setPathDefine(DefinePath.getCircle(width, height, Path.Direction.CW));
                collageItemContainer.setPathDefineWithCorner(DefinePath.getCircle(width - space * 2, height - space * 2, Path.Direction.CW));
                if (viewBorder != null) viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                break;
            case RECT:
                collageItemContainer.setSpace(space * 2);
                // Only RECT uses the corner field, which is why setCornerAllViewItemCollage must
                // rebuild paths after changing the radius.
                collageItemContainer.setPathDefine(DefinePath.getRect(width, height, corner, Path.Direction.CW));
                collageItemContainer.setPathDefineWithCorner(DefinePath.getRect(width - space * 2, height - space * 2, corner, Path.Direction.CW));
                if (viewBorder != null) viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                break;
            // Plain rectangular item: only the path is set, and the border type is left as it was.
            case PATH_RECT:
                collageItemContainer.setPathDefine(DefinePath.getPathRect(width, height, collageItemContainer));
                break;
            /* TWO SHAPE */
            case PATH_2_1:
                // This and the other border-setting cases pass scale 1, 1 and rotation 0,
                // resetting any flip left by an earlier layout.
                collageItemContainer.setPathDefine(DefinePath.getPath_2_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_2(width, height, collageItemContainer));
                break;
            case PATH_2_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_3(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_4(width, height, collageItemContainer));
                break;
            // Shares the PATH_2_3 border type and differs from that case only by -1 as the first
            // scale argument.
            case PATH_2_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_5(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_2_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_6(width, height, collageItemContainer));
                break;
            case PATH_2_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_7(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_8(width, height, collageItemContainer));
                break;
            case PATH_2_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_9(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_2_10:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_10(width, height, collageItemContainer));
                break;
            case PATH_2_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_11(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_11);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_12:
                collageItemContainer.setPathDefine(DefinePath.getPath_2_12(width, height, collageItemContainer));
                break;
            case HEXAGON_SHAPE_2:
                collageItemContainer.setPathDefine(DefinePath.getHexagon_SHAPE_2(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.HEXAGON_SHAPE_2);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case HEXAGON_SHAPE_7:
                collageItemContainer.setPathDefine(DefinePath.getHexagon_SHAPE_7(width, height, collageItemContainer));
                break;
            /* THREE SHAPE */
            case PATH_3_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_2(width, height, collageItemContainer));
                break;
            case PATH_3_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_3(width, height, collageItemContainer));
                break;
            // Shares the PATH_3_1 border type and differs from that case only by -1 as the second
            // scale argument.
            case PATH_3_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_4(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    viewBorder.updateScaleAndRotation(1, -1, 0);
                }
                break;
            case PATH_3_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_5(width, height, collageItemContainer));
                break;
            case PATH_3_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_6(width, height, collageItemContainer));
                break;
            case PATH_3_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_7(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_8(width, height, collageItemContainer));
                break;
            case PATH_3_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_9(width, height, collageItemContainer));
                break;
            case PATH_3_10:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_10(width, height, collageItemContainer));
                // Shares the PATH_3_7 border type, with -1 as the first scale argument.
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_11(width, height, collageItemContainer));
                break;
            case PATH_3_12:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_12(width, height, collageItemContainer));
                break;
            case PATH_3_13:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_13(width, height, collageItemContainer));
                break;
            case PATH_3_14:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_14(width, height, collageItemContainer));
                break;
            case PATH_3_15:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_15(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_15);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_16:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_16(width, height, collageItemContainer));
                break;
            case PATH_3_17:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_17(width, height, collageItemContainer));
                break;
            case PATH_3_18:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_18(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_18);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_19:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_19(width, height, collageItemContainer));
                break;
            case PATH_3_20:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_20(width, height, collageItemContainer));
                break;
            case PATH_3_21:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_21(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_21);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_22:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_22(width, height, collageItemContainer));
                break;
            case PATH_3_23:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_23(width, height, collageItemContainer));
                break;
            case PATH_3_24:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_24(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_24);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_25:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_25(width, height, collageItemContainer));
                break;
            case PATH_3_26:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_26(width, height, collageItemContainer));
                break;
            case PATH_3_27:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_27(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_27);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_28:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_28(width, height, collageItemContainer));
                break;
            case PATH_3_29:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_29(width, height, collageItemContainer));
                break;
            case PATH_3_30:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_30(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_30);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_31:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_31(width, height, collageItemContainer));
                break;
            case PATH_3_32:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_32(width, height, collageItemContainer));
                break;
            case PATH_3_33:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_33(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_33);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_34:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_34(width, height, collageItemContainer));
                break;
            case PATH_3_35:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_35(width, height, collageItemContainer));
                break;
            case PATH_3_36:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_36(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_36);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_37:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_37(width, height, collageItemContainer));
                break;
            case PATH_3_38:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_38(width, height, collageItemContainer));
                break;
            case PATH_3_39:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_39(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_39);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_40:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_40(width, height, collageItemContainer));
                break;
            case PATH_3_41:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_41(width, height, collageItemContainer));
                break;
            case PATH_3_42:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_42(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_43:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_43(width, height, collageItemContainer));
                break;
            case PATH_3_44:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_44(width, height, collageItemContainer));
                break;
            case PATH_3_45:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_45(width, height, collageItemContainer));
                if (viewBorder != null) {
                    // Shares the PATH_3_42 border type, with -1 as the first scale argument.
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_46:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_46(width, height, collageItemContainer));
                break;
            case PATH_3_47:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_47(width, height, collageItemContainer));
                break;
            case PATH_3_48:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_48(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_49:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_49(width, height, collageItemContainer));
                break;
            case PATH_3_50:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_50(width, height, collageItemContainer));
                break;
            case PATH_3_51:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_51(width, height, collageItemContainer));
                if (viewBorder != null) {
                    // Shares the PATH_3_48 border type, with -1 as the first scale argument.
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_52:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_52(width, height, collageItemContainer));
                break;
            case PATH_3_53:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_53(width, height, collageItemContainer));
                break;
            case PATH_3_54:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_54(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_55:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_55(width, height, collageItemContainer));
                break;
            case PATH_3_56:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_56(width, height, collageItemContainer));
                break;
            case PATH_3_57:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_57(width, height, collageItemContainer));
                if (viewBorder != null) {
                    // Shares the PATH_3_54 border type, with -1 as the second scale argument.
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    viewBorder.updateScaleAndRotation(1, -1, 0);
                }
                break;
            case PATH_3_58:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_58(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_58);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_59:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_59(width, height, collageItemContainer));
                break;
            case PATH_3_60:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_60(width, height, collageItemContainer));
                break;
            case PATH_3_61:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_61(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_61);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_62:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_62(width, height, collageItemContainer));
                break;
            case PATH_3_63:
                collageItemContainer.setPathDefine(DefinePath.getPath_3_63(width, height, collageItemContainer));
                break;
            /* FOUR SHAPE */
            case PATH_4_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_1(width, height, collageItemContainer));
                break;
            case PATH_4_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_2(width, height, collageItemContainer));
                break;
            case PATH_4_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_3(width, height, collageItemContainer));
                break;
            case PATH_4_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_4(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_4);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_5(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_5);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_6(width, height, collageItemContainer));
                break;
            case PATH_4_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_7(width, height, collageItemContainer));
                break;
            case PATH_4_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_8(width, height, collageItemContainer));
                break;
            case PATH_4_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_9(width, height, collageItemContainer));
                break;
            case PATH_4_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_11(width, height, collageItemContainer));
                break;
            case PATH_4_14:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_14(width, height, collageItemContainer));
                break;
            case PATH_4_16:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_16(width, height, collageItemContainer));
                break;
            case PATH_4_17:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_17(width, height, collageItemContainer));
                break;
            case PATH_4_18:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_18(width, height, collageItemContainer));
                break;
            case PATH_4_19:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_19(width, height, collageItemContainer));
                break;
            case PATH_4_20:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_20(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_20);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_21:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_21(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_21);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_22:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_22(width, height, collageItemContainer));
                break;
            case PATH_4_23:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_23(width, height, collageItemContainer));
                break;
            case PATH_4_24:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_24(width, height, collageItemContainer));
                break;
            case PATH_4_25:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_25(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_25);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_26:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_26(width, height, collageItemContainer));
                break;
            case PATH_4_27:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_27(width, height, collageItemContainer));
                break;
            case PATH_4_28:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_28(width, height, collageItemContainer));
                break;
            case PATH_4_29:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_29(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_29);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_30:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_30(width, height, collageItemContainer));
                break;
            case PATH_4_31:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_31(width, height, collageItemContainer));
                break;
            case PATH_4_32:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_32(width, height, collageItemContainer));
                break;
            case PATH_4_33:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_33(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_33);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_34:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_34(width, height, collageItemContainer));
                break;
            case PATH_4_35:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_35(width, height, collageItemContainer));
                break;
            case PATH_4_36:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_36(width, height, collageItemContainer));
                break;
            case PATH_4_37:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_37(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_37);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_38:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_38(width, height, collageItemContainer));
                break;
            case PATH_4_39:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_39(width, height, collageItemContainer));
                break;
            case PATH_4_40:
                collageItemContainer.setPathDefine(DefinePath.getPath_4_40(width, height, collageItemContainer));
                break;
            /* FIVE SHAPE */
            case PATH_5_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_2(width, height, collageItemContainer));
                break;
            case PATH_5_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_3(width, height, collageItemContainer));
                break;
            case PATH_5_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_4(width, height, collageItemContainer));
                break;
            case PATH_5_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_5(width, height, collageItemContainer));
                break;
            case PATH_5_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_6(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_6);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_6(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_8(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_8);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_9(width, height, collageItemContainer));
                break;
            case PATH_5_10:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_10(width, height, collageItemContainer));
                break;
            case PATH_5_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_11(width, height, collageItemContainer));
                break;
            case PATH_5_12:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_6(width, height, collageItemContainer));
                break;
            case PATH_5_13:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_13(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_13);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_14:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_14(width, height, collageItemContainer));
                break;
            case PATH_5_15:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_15(width, height, collageItemContainer));
                break;
            case PATH_5_16:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_16(width, height, collageItemContainer));
                break;
            case PATH_5_17:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_17(width, height, collageItemContainer));
                break;
            case PATH_5_18:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_18(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_18);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_19:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_19(width, height, collageItemContainer));
                break;
            case PATH_5_20:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_5_21:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_21(width, height, collageItemContainer));
                break;
            case PATH_5_22:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_22(width, height, collageItemContainer));
                break;
            case PATH_5_23:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_23(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_23);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_55:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_55(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_55);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_66:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_66(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_66);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            /* SIX SHAPE */
            case PATH_6_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_2(width, height, collageItemContainer));
                break;
            case PATH_6_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_3(width, height, collageItemContainer));
                break;
            case PATH_6_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_4(width, height, collageItemContainer));
                break;
            case PATH_6_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_5(width, height, collageItemContainer));
                break;
            case PATH_6_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_6(width, height, collageItemContainer));
                break;
            case PATH_6_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_7(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_8(width, height, collageItemContainer));
                break;
            case PATH_6_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_10:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_12:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_13:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_13(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_13);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_14:
                collageItemContainer.setPathDefine(DefinePath.getPath_6_14(width, height, collageItemContainer));
                break;
            case PATH_6_15:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_16:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_17:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            case PATH_6_18:
                collageItemContainer.setPathDefine(DefinePath.getPath_5_20(width, height, collageItemContainer));
                break;
            /* EIGHT SHAPE */
            case PATH_8_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_8_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_8_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_2(width, height, collageItemContainer));
                break;
            case PATH_8_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_3(width, height, collageItemContainer));
                break;
            case PATH_8_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_4(width, height, collageItemContainer));
                break;
            case PATH_8_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_5(width, height, collageItemContainer));
                break;
            case PATH_8_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_6(width, height, collageItemContainer));
                break;
            case PATH_8_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_7(width, height, collageItemContainer));
                break;
            case PATH_8_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_8(width, height, collageItemContainer));
                break;
            /* NINE SHAPE */

            case PATH_9_1:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_1(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_2:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_2(width, height, collageItemContainer));
                break;
            case PATH_9_3:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_3(width, height, collageItemContainer));
                break;
            case PATH_9_4:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_4(width, height, collageItemContainer));
                break;
            case PATH_9_5:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_5(width, height, collageItemContainer));
                break;
            case PATH_9_6:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_6(width, height, collageItemContainer));
                break;
            case PATH_9_7:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_7(width, height, collageItemContainer));
                break;
            case PATH_9_8:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_8(width, height, collageItemContainer));
                break;
            case PATH_9_9:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_9(width, height, collageItemContainer));
                break;
            case PATH_9_10:
                collageItemContainer.setPathDefine(DefinePath.getPath_8_1(width, height, collageItemContainer));
                break;
            case PATH_9_11:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_11(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_10);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_22:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_22(width, height, collageItemContainer));
                break;
            case PATH_9_24:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_24(width, height, collageItemContainer));
                break;
            case PATH_9_26:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_26(width, height, collageItemContainer));
                break;
            case PATH_9_28:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_28(width, height, collageItemContainer));
                break;
            case PATH_9_29:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_29(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_29);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_34:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_34(width, height, collageItemContainer));
                break;
            case PATH_9_38:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_38(width, height, collageItemContainer));
                break;
            case PATH_9_39:
                collageItemContainer.setPathDefine(DefinePath.getPath_9_39(width, height, collageItemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_39);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            // Any TYPE_PATH value not listed above clears the clip path and resets the border to
            // NONE with neutral scale.
            default:
                collageItemContainer.setPathDefine(null);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
        }
    }

    /**
     * Thay đổi khoảng cách giữa các ItemCollage theo tỉ lệ thuận
     *
     * @param space - khoảng cách giữa các ItemCollage
     */
    public void setSpaceAllViewItemCollage(int space) {
        // For each child, the size and path are recomputed first; then a new layout and draw pass
        // is requested so the change becomes visible.
        L.d(TAG, "setSpaceAllViewItemCollage is call");
        for (CollageItemContainer collageItemContainer : collageItemContainerArrayList) {
            setSpaceViewItemCollage(space, collageItemContainer);
            collageItemContainer.postRequestLayoutAndInvalidate();
        }
    }

    /**
     * Thay đổi độ bo tròn cho tất cả ViewItemCollage
     *
     * @param corner - giá trị độ cong
     */
    public void setCornerAllViewItemCollage(int corner) {
        // calculatePath reads the corner field, not this parameter, so RECT paths follow
        // this.corner; callers such as cornerChange store the field before calling.
        L.d(TAG, "setCornerAllViewItemCollage is call");
        for (CollageItemContainer collageItemContainer : collageItemContainerArrayList) {
            collageItemContainer.setRadius(corner);
            calculatePath(collageItemContainer, (ItemCollage) collageItemContainer.getTag());
        }
    }

    /**
     * Thay đổi khoảng cách giữa các ImageView
     *
     * @param space                - khoảng cách
     * @param collageItemContainer - ItemCollage
     */
    private void setSpaceViewItemCollage(int space, final CollageItemContainer collageItemContainer) {
        L.d(TAG, "setManagerViewItemCollage is call");
        // The tag must already hold the ItemCollage set when the child was created or resized;
        // otherwise the cast and the padding reads fail.
        ItemCollage itemCollage = (ItemCollage) collageItemContainer.getTag();
        // Items without padding are not resized. A nonzero space instead shrinks them slightly
        // with a posted scale of 0.995 so a thin gap appears.
        if (!itemCollage.isCalculatePadding()) {
            if (space != 0) {
                collageItemContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // item không tính padding thì thu nhỏ nhẹ để tạo khoảng cách
                        collageItemContainer.setScaleX(0.995f);
                        collageItemContainer.setScaleY(0.995f);
                    }
                });
            }
        } else {
            // Each padding factor is 0.5 toward a neighbour and 1 at the collage edge. For a left
            // half of a 1080 collage with space 9: left 9, right 4.5, so width 540 - 13.5 is
            // truncated to 526. Two neighbours each give 4.5, so the gap between them equals the
            // 9-pixel edge gap.
            float pLeft = itemCollage.getPaddingLeft() * space;
            float pRight = itemCollage.getPaddingRight() * space;
            float pTop = itemCollage.getPaddingTop() * space;
            float pBottom = itemCollage.getPaddingBottom() * space;

            float paddingW = pLeft + pRight;
            float paddingH = pTop + pBottom;

            // log thông tin item collage

            L.e(TAG, "paddingLeft = " + pLeft);
            L.e(TAG, "paddingRight = " + pRight);
            L.e(TAG, "paddingTop = " + pTop);
            L.e(TAG, "paddingBottom = " + pBottom);

            L.e(TAG, "paddingW = " + paddingW);
            L.e(TAG, "paddingH = " + paddingH);

            // cập nhật toạ độ theo padding
            collageItemContainer.setRealPx(itemCollage.getStartX() + pLeft);
            collageItemContainer.setRealPy(itemCollage.getStartY() + pTop);

            // cập nhật kích thước sau khi trừ padding
            collageItemContainer.getLayoutParams().width = (int) (itemCollage.getWidth() - paddingW);
            // The int cast truncates, so fractional paddings can leave items up to one pixel
            // smaller than exact.
            collageItemContainer.getLayoutParams().height = (int) (itemCollage.getHeight() - paddingH);

            L.e(TAG, "viewItemCollage.getLayoutParams().width = " + collageItemContainer.getLayoutParams().width);
            L.e(TAG, "viewItemCollage.getLayoutParams().height = " + collageItemContainer.getLayoutParams().height);
            L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }

        // A zero space always resets scale to 1, undoing the 0.995 shrink; after that, the clip
        // path is rebuilt from the new layout size.
        if (space == 0) {
            collageItemContainer.post(new Runnable() {
                @Override
                public void run() {
                    collageItemContainer.setScaleX(1f);
                    collageItemContainer.setScaleY(1f);
                }
            });
        }

        // tính toán lại path cho itemPhotoCollage khi space thay đổi
        calculatePath(collageItemContainer, itemCollage);
    }

    /**
     * Tính toán padding dựa trên tham số [width, height, startX, startY]
     * padding được dung để xác định khoảng cách bằng space giữa các ImageView
     *
     * @param itemCollage - đối tượng của kiểu itemCollage
     * @return - 1 itemCollage mới được cập nhật giá trị padding
     */
    public ItemCollage calculatePadding(ItemCollage itemCollage) {
        // Items flagged as not using padding are returned unchanged. Otherwise the same object is
        // modified and returned, so the caller's reference and the tag share the values.
        if (!itemCollage.isCalculatePadding()) return itemCollage;

        // khởi tạo các biến start, width, height
        int startX = (int) itemCollage.getStartX();
        int startY = (int) itemCollage.getStartY();
        int width = (int) itemCollage.getWidth();
        int height = (int) itemCollage.getHeight();

        // khởi tạo các điểm trung điểm của các cạnh biên
        Point pTop = new Point(startX + width / 2, startY);
        Point pLeft = new Point(startX, startY + height / 2);
        Point pBottom = new Point(startX + width / 2, startY + height);
        Point pRight = new Point(startX + width, startY + height / 2);

        // kiểm tra nếu cạnh không sát biên thì set padding = 0,5f, ngược lại = 1f

        if (pointInsideLayoutRootPhotoCollage(pTop)) {
            itemCollage.setPaddingTop(0.5f);
        } else {
            itemCollage.setPaddingTop(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(pLeft)) {
            itemCollage.setPaddingLeft(0.5f);
        } else {
            itemCollage.setPaddingLeft(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(pBottom)) {
            itemCollage.setPaddingBottom(0.5f);
        } else {
            itemCollage.setPaddingBottom(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(pRight)) {
            itemCollage.setPaddingRight(0.5f);
        } else {
            itemCollage.setPaddingRight(1f);
        }

        return itemCollage;
    }

    /**
     * Kiểm tra xem point có nằm trong layoutRoot hay không?
     *
     * @param point - toạ độ điểm Point(x, y)
     * @return - true layoutRoot chứa point, or, false layoutRoot ko chứa point
     */
    public boolean pointInsideLayoutRootPhotoCollage(Point point) {
        // Bounds come from the current layout size fields, so padding results change after
        // onLayoutChange or layoutManagerCollageChangeSize.
        int xMin = 0;
        float xMax = widthLayoutCollage;
        int yMin = 0;
        float yMax = heightLayoutCollage;

        return point.x > xMin && point.x < xMax && point.y > yMin && point.y < yMax;
    }

    /**
     * Gọi khi MagetCollage thay đổi kích thước, lúc đó các Item Collage Child cũng phải thay đổi theo
     *
     * @param newWidth  - chiều rộng mới
     * @param newHeight - chiều cao mới
     */
    public void layoutManagerCollageChangeSize(int newWidth, int newHeight) {

        // The fields are set before DefineCollage is rebuilt so that later padding checks and
        // bitmap scaling use the new size; then every child is re-laid out with the current index.
        this.widthLayoutCollage = newWidth;
        this.heightLayoutCollage = newHeight;

        // khởi tạo lại bộ chia mới với giá trị width và height mới của layout cha
        defineCollage = new DefineCollage(widthLayoutCollage, heightLayoutCollage);
        // tạo lại toàn bộ view collage với các tham số mới
        resizeAllViewItemCollage(indexDefineCollage);
    }

    /**
     * Yêu cầu vẽ lại toàn bộ view item
     */
    public void postRequestLayoutAndInvalidateListCollage() {
        // The list is created at field initialisation, so the null check only matters if it is
        // replaced; the border is refreshed after the children are invalidated.
        if (collageItemContainerArrayList != null) {
            for (int i = 0, size = collageItemContainerArrayList.size(); i < size; i++) {
                collageItemContainerArrayList.get(i).postRequestLayoutAndInvalidate();
            }

            if (viewBorder != null) {
                resizeViewBorder();
            }
        }
    }

    /**
     * resize lại toàn bộ viewItemCollage trong editor
     * khi thay đổi chiều rộng hoặc chiều cao
     *
     * @param newIndexDefineCollage - chỉ số mới của collage
     */
    public void resizeAllViewItemCollage(int newIndexDefineCollage) {

        // The new index is stored and passed on; getListItemCollage also writes both count and
        // index fields.
        this.indexDefineCollage = newIndexDefineCollage;

        // lấy lại danh sách các item theo chế độ indexDefineCollage
        listItemCollage = getListItemCollage(totalCollageItemContainer, this.indexDefineCollage);

        // Stops before touching any child when DefineCollage returned no list for this count and
        // index.
        if (listItemCollage == null) {
            L.e(TAG, "resizeAllViewItemCollage listItemCollage = null");
            return;
        }

        // chế độ onephoto
        if (totalCollageItemContainer == 1 && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            changePathOneShape();
        } else {
            // resize lại childView
            for (int i = 0, size = collageItemContainerArrayList.size(); i < size; i++) {
                CollageItemContainer collageItemContainer = collageItemContainerArrayList.get(i);
                ItemCollage itemCollage = listItemCollage.get(i);

                // set kích thước cho item
                collageItemContainer.getLayoutParams().width = (int) itemCollage.getWidth();
                collageItemContainer.getLayoutParams().height = (int) itemCollage.getHeight();

                // set toạ độ cho item
                collageItemContainer.setRealPx(itemCollage.getStartX());
                collageItemContainer.setRealPy(itemCollage.getStartY());

                // tính toán lại paddingTop, paddingLeft, paddingRight, paddingBottom sau khi resize
                itemCollage = calculatePadding(itemCollage);
                calculatePath(collageItemContainer, itemCollage);

                // cập nhật tag sau khi tính padding
                collageItemContainer.setTag(itemCollage);

                // đồng bộ với các chỉ số space
                setSpaceViewItemCollage(space, collageItemContainer);
                // Lets the container react to its new size once the position, size, path and space
                // steps are done.
                collageItemContainer.onLayoutChange();
            }
        }
    }

    /**
     * cập nhật lại viewBorder khi kích thước frame thay đổi.
     */
    public void resizeViewBorder() {
        // Sequence on the border: corner is applied without triggering space logic, the background
        // is cropped, and then setSpace runs once with the current space before the redraw is
        // requested.
        if (viewBorder != null) {
            // cập nhật lại corner mà không gọi setSpace
            viewBorder.setCornerNotCallSetSpace(corner);

            // cập nhật lại phần background của viewBorder
            viewBorder.cropBitmapBackground();

            // set lại giá trị space để vẽ lại
            viewBorder.setSpace(space);

            // gọi vẽ lại borderLayout
            viewBorder.postRequestLayoutAndInvalidate();

        }
    }

    /**
     * Thay đổi đối tượng path define cho 1 viewListCollage
     */
    private void changePathOneShape() {
        // indexDefineCollage is 1-based here: index 1 selects the first shape. listPathOneShape is
        // built only in the single-photo branch of initPhotoCollage, and viewBorder must be
        // non-null.
        Path path = listPathOneShape.get(indexDefineCollage - 1);
        viewBorder.setPathOneShape(path);
        // The same Path instance is given to the border and the only container, so both draw one
        // shape.
        collageItemContainerArrayList.get(0).setPathOneShape(path);
    }

    /**
     * Thêm ảnh vào 1 danh sách ImageView
     *
     * @param pathImage - danh sách đường dẫn
     */
    public void loadPhotoFromList(ArrayList<String> pathImage) {
        // thêm ảnh vào từng image
        for (int i = 0, size = collageItemContainerArrayList.size(); i < size; i++) {
            // Runs once per container; decoding happens on the calling thread, and only the final
            // setImageBitmap is moved to the UI thread.
            final CollageItemContainer collageItemContainer = collageItemContainerArrayList.get(i);

            // Path i fills container i; a shorter list throws IndexOutOfBoundsException.
            String uri = pathImage.get(i);
            final Bitmap bitmap = getBitmapFromPath(uri);

            if (bitmap != null)
                if (activity != null && !activity.isFinishing())
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // vẽ bitmap cho ImageViewCollage
                            collageItemContainer.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    /**
     * Lấy bitmap từ đường dẫn
     *
     * @param path - đường dẫn trên sd
     * @return - bitmap
     */
    private Bitmap getBitmapFromPath(String path) {
        try {

            // A file Uri is built from the path so it can be opened through the activity's
            // ContentResolver.
            Uri uri = Uri.fromFile(new File(path));

            float widthBitmap, heightBitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: decodeStream returns no bitmap but fills outWidth and outHeight,
            // which pick the sample size below.
            options.inJustDecodeBounds = true;
            decodeStreamFromUri(uri, options);
            // lấy kích thước gốc của ảnh
            heightBitmap = options.outHeight;
            widthBitmap = options.outWidth;
            options.inJustDecodeBounds = false;

            Bitmap bitmap;

            // nếu ảnh > 1.5 lần so vs khung hình collage thì set tỉ lệ inSampleSize = 2 để hình giảm 1 nửa kích thước
            if (widthBitmap > widthLayoutCollage * 1.5f || heightBitmap > heightLayoutCollage * 1.5f) {
                options.inSampleSize = 2;
                // mỗi stream chỉ decode được 1 lần nên mở lại stream mới
                bitmap = decodeStreamFromUri(uri, options);
                L.e(TAG, "Giảm chất lượng xuống 1 nửa");

            } else {
                // Passing null options decodes at full resolution with default settings.
                bitmap = decodeStreamFromUri(uri, null);
            }

            if (bitmap == null) {
                return null;
            }

            float newHeight = 0;
            float newWidth = 0;

            // ảnh rộng hơn khung collage
            if (bitmap.getWidth() > widthLayoutCollage) {
                newWidth = widthLayoutCollage;
                newHeight = (newWidth * bitmap.getHeight()) / bitmap.getWidth();

                if (newHeight < heightLayoutCollage) {
                    newHeight = heightLayoutCollage;
                    newWidth = (newHeight * bitmap.getWidth()) / bitmap.getHeight();
                }
            } else if (bitmap.getHeight() > heightLayoutCollage) {
                newHeight = heightLayoutCollage;
                newWidth = (newHeight * bitmap.getWidth()) / bitmap.getHeight();

                if (newWidth > widthLayoutCollage) {
                    newWidth = widthLayoutCollage;
                    newHeight = (newWidth * bitmap.getHeight()) / bitmap.getWidth();
                }
            }

            // Both sizes stay 0 when the bitmap already fits, so it is kept as decoded; the resize
            // call takes height before width.
            if (newHeight != 0f && newWidth != 0f) {
                bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, (int) newHeight, (int) newWidth);
            }

            // Rotation is applied using the original file path, after any resizing.
            if (bitmap != null) bitmap = ExtraUtils.autoRotateBitmap(bitmap, path);

            return bitmap;
        } catch (OutOfMemoryError outOfMemoryError) {
            L.e("getBitmapFromUri = " + outOfMemoryError.toString());
        } catch (Exception exception) {
            L.e("getBitmapFromUri = " + exception.toString());
        }
        return null;
    }

    /**
     * A new stream is opened per call because a decoded stream cannot be rewound, and the finally
     * block closes it even when decoding throws.
     */
    private Bitmap decodeStreamFromUri(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            if (inputStream != null) inputStream.close();
        }
    }

    /**
     * Thay đổi ảnh tại 1 viewCollage
     *
     * @param path - đường dẫn trên sd của file hình
     */
    public void changePhoto(String path) {
        // Only the selected container changes. The bitmap is decoded and set on the calling
        // thread, and a null result leaves the old image in place.
        if (collageItemContainerIsSelected != null) {
            Bitmap newBitmap = getBitmapFromPath(path);
            if (newBitmap != null) {
                collageItemContainerIsSelected.setImageBitmap(newBitmap);
            }
        }
    }


    /**
     * The flip and rotate actions each act on the selected container only and do nothing when
     * nothing is selected.
     */
    public void flipV() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.flipV();
    }

    public void flipH() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.flipH();
    }

    public void rotateL() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.rotateL();
    }

    public void rotateR() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.rotateR();
    }

    /**
     * Xử lý zoom cho ViewItemCollage được chọn
     */
    private TYPE_ZOOM type_zoom;
    /**
     * Created when the view is constructed, so it posts to the Looper of the constructing thread;
     * the zoom and rotate runnables share it.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run zooms the selected container one step and reschedules itself, so zooming continues
     * until zoomStop removes the callback.
     */
    private Runnable mRunnableZoom = new Runnable() {
        @Override
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (type_zoom == TYPE_ZOOM.ZOOM_IN) {
                    collageItemContainerIsSelected.zoomIn();
                } else {
                    collageItemContainerIsSelected.zoomOut();
                }
            }
            zoomLoop();
        }
    };
    /**
     * Delay in milliseconds between repeated zoom or rotate steps, giving at most about 100 steps
     * per second.
     */
    private int timeDelay = 10;

    /**
     * Phóng to thu nhỏ tiếp tục
     */
    public void zoomStart(TYPE_ZOOM type_zoom) {
        // The direction is stored before stopping any earlier loop, so a running loop switches
        // direction without two zoom callbacks ever being queued at once.
        this.type_zoom = type_zoom;
        zoomStop();
        zoomLoop();
    }

    /**
     * Dừng phóng to thu nhỏ
     */
    public void zoomStop() {
        // Removing the callback ends the loop, and updateMatrix then commits the zoom on the
        // selected image.
        mHandler.removeCallbacks(mRunnableZoom);
        if (collageItemContainerIsSelected != null) {
            collageItemContainerIsSelected.getImageViewCollage().updateMatrix();
        }
    }

    private void zoomLoop() {
        mHandler.postDelayed(mRunnableZoom, timeDelay);
    }

    /**
     * Xử lý xoay hình ảnh cho ViewItemCollage đã được chọn
     */
    private TYPE_ROTATE typeRotate;
    /**
     * Works like the zoom loop, turning the selected container one step per run and queuing the
     * next run.
     */
    private Runnable mRunnableRotate = new Runnable() {
        @Override
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (typeRotate == TYPE_ROTATE.ROTATE_L) {
                    collageItemContainerIsSelected.rotateL();
                } else {
                    collageItemContainerIsSelected.rotateR();
                }
            }
            rotateLoop();
        }
    };

    /**
     * Xoay hình ảnh
     */
    public void rotateStart(TYPE_ROTATE typeRotate) {
        // Clears any pending rotate callback first, so repeated starts never queue two rotate
        // runnables at once.
        this.typeRotate = typeRotate;
        rotateStop();
        rotateLoop();
    }

    /**
     * Dừng xoay ảnh
     */
    public void rotateStop() {
        // Unlike zoomStop, no matrix update follows the rotation loop.
        mHandler.removeCallbacks(mRunnableRotate);
    }

    private void rotateLoop() {
        mHandler.postDelayed(mRunnableRotate, timeDelay);
    }

    /**
     * SỰ kiện change  tổng số lượng ItemCollage xuất hiện trên frame
     *
     * @param newTotalCollageItemContainer
     * @param newIndexDefineCollage
     */
    public void totalCollageItemContainerChange(int newTotalCollageItemContainer, int newIndexDefineCollage) {

        // Growing reuses the existing containers by index and inflates the extra ones
        // synchronously. Padding and paths are not computed here; each container is only sized,
        // placed, tagged and reset.
        if (newTotalCollageItemContainer > totalCollageItemContainer) {

            // khởi tạo lại toàn bộ danh sách item
            listItemCollage = getListItemCollage(newTotalCollageItemContainer, newIndexDefineCollage);

            // tổng số hình ảnh mới
            int totalItem = listItemCollage.size();

            // công cụ inflate layout từ file XML
            final LayoutInflater layoutInflater = LayoutInflater.from(activity);

            // Snapshot of the view count before new containers are added, used to decide which
            // indices reuse an existing view.
            int totalViewItem = collageItemContainerArrayList.size();

            // add viewCollageItem mới nếu số lượng ảnh mới nhiều hơn số view hiện có

            for (int i = 0; i < totalItem; i++) {
                CollageItemContainer viewItemCollage;
                if (i < totalViewItem) {
                    viewItemCollage = collageItemContainerArrayList.get(i);
                } else {
                    // layoutInflater lấy từ LayoutInflater.from(activity); ở trên
                    viewItemCollage = (CollageItemContainer) layoutInflater.inflate(R.layout.lib_collage_collage_item_container,
                            null);
                    // addView runs before getLayoutParams below, so FrameLayout supplies default
                    // params for the unparented inflated view.
                    viewItemCollage.findItem();

                    if (layoutListViewItemCollage != null) {
                        layoutListViewItemCollage.addView(viewItemCollage);
                    }

                    collageItemContainerArrayList.add(viewItemCollage);
                }

                // khởi tạo các thông số của view
                ItemCollage itemCollage = listItemCollage.get(i);
                viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                viewItemCollage.setX(itemCollage.getStartX());
                viewItemCollage.setY(itemCollage.getStartY());

                // gán thêm đối tượng itemCollage cho tag
                viewItemCollage.setTag(itemCollage);

                // Resets the container's inner image for its new frame cell after the size and tag
                // change.
                viewItemCollage.resetPositionImageViewCollageForFrame();

            }

            // gọi vẽ lại toàn bộ các item
            postRequestLayoutAndInvalidateListCollage();
        } else if (newTotalCollageItemContainer < totalCollageItemContainer) {

            // số lượng view cần bỏ bớt
            int totalItem = totalCollageItemContainer - newTotalCollageItemContainer;
            // For example, going from 5 to 3 gives 2 views to remove, taken from the end of the
            // list: indices 4 and 3.
            int totalViewItem = collageItemContainerArrayList.size();
            // With fewer views than need removing, the method returns early, leaving the count,
            // index and layout unchanged.
            if (totalViewItem < totalItem) {
                return;
            }

            // bỏ bớt các view ở cuối danh sách
            do {
                // The do-while runs at least once, which is valid because this branch only runs
                // when the new count is smaller, so the number to remove is at least 1.
                totalViewItem--;
                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(totalViewItem);
                // Removed from the tracked list and from its parent, so later index-based loops no
                // longer see it.
                collageItemContainerArrayList.remove(viewItemCollage);
                ViewGroup parentView = (ViewGroup) viewItemCollage.getParent();
                if (parentView != null) {
                    parentView.removeView(viewItemCollage);
                }
            } while (--totalItem > 0);

            int newTotalItem = newTotalCollageItemContainer;

            // khởi tạo lại danh sách các item mới
            listItemCollage = getListItemCollage(newTotalItem, newIndexDefineCollage);

            // The remaining containers are re-laid out by index to the new definition, in the same
            // way as in the growing branch.
            for (int i = 0, size = listItemCollage.size(); i < size; i++) {
                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
                ItemCollage itemCollage = listItemCollage.get(i);

                // khởi tạo các thông số của view
                viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                viewItemCollage.setX(itemCollage.getStartX());
                viewItemCollage.setY(itemCollage.getStartY());

                // gán thêm đối tượng itemCollage cho tag
                viewItemCollage.setTag(itemCollage);

                viewItemCollage.resetPositionImageViewCollageForFrame();

            }

            postRequestLayoutAndInvalidateListCollage();
        }

        // Both fields are set at the end. An unchanged count skips both branches, so only the
        // index is stored and nothing is re-laid out.
        totalCollageItemContainer = newTotalCollageItemContainer;
        indexDefineCollage = newIndexDefineCollage;
    }

    /**
     * SỰ kiện change  chỉ số kiểu trong cùng tổng số lượng ItemCollage xuất hiện trên frame
     * vd:
     * + totalCollageItemContainer = 3 và newIndexDefineCollage = 1 -> newIndexDefineCollage = 2
     * hoặc totalCollageItemContainer = 8 và newIndexDefineCollage = 6 -> newIndexDefineCollage = 5
     *
     * @param newIndexDefineCollage
     */
    public void indexDefineCollageChange(int newIndexDefineCollage) {

        // khởi tạo lại toàn bộ danh sách item
        listItemCollage = getListItemCollage(totalCollageItemContainer, newIndexDefineCollage);

        // Loops over the new item list and reads containers by the same index, so there must be at
        // least as many containers as items.
        int size = listItemCollage.size();

        for (int i = 0; i < size; i++) {
            CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
            // khởi tạo các thông số của view
            ItemCollage itemCollage = listItemCollage.get(i);
            viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
            viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
            viewItemCollage.setX(itemCollage.getStartX());
            viewItemCollage.setY(itemCollage.getStartY());

            // gán thêm đối tượng itemCollage cho tag
            viewItemCollage.setTag(itemCollage);

            viewItemCollage.resetPositionImageViewCollageForFrame();


            L.e("TAG_FRAME", "");
            L.e("TAG_FRAME", "newIndexDefineCollage = " + newIndexDefineCollage);
        }

        // gọi vẽ lại toàn bộ các item
        postRequestLayoutAndInvalidateListCollage();

        // The index is stored after the relayout; getListItemCollage has already written it at the
        // start.
        indexDefineCollage = newIndexDefineCollage;
    }

    /**
     * Kiểm tra điểm Point có nằm ở trong path hay không?
     *
     * @param pp    - Mảng các điểm đỉnh của path
     * @param point - tọa độ điểm Point (x, y)
     * @return - True nếu nằm ở trong path, hoặc, False nếu nằm ngoài path
     */

    public static boolean isPointInPath(PointF pp[], PointF point) {
        // Even-odd ray cast toward negative x: each polygon edge that straddles the point's y and
        // crosses left of the point flips the result. A null array counts as inside; an empty
        // array returns false.
        if (pp == null) return true;

        int i;
        int j;
        boolean result = false;
        for (i = 0, j = pp.length - 1; i < pp.length; j = i++) {
            if ((pp[i].y < point.y && pp[j].y >= point.y)
                    || (pp[j].y < point.y && pp[i].y >= point.y)) {
                // Edges whose both ends lie right of the point cannot cross the leftward ray and
                // are skipped. The straddle test above guarantees the two y values differ, so the
                // division below is never by zero. For the square (0,0),(10,0),(10,10),(0,10) and
                // point (5,5), only the left edge toggles, giving true.
                if (pp[i].x <= point.x || pp[j].x <= point.x) {
                    result ^= (pp[i].x + (point.y - pp[i].y) / (pp[j].y - pp[i].y) * (pp[j].x - pp[i].x) < point.x);
                }
            }
        }
        return result;
    }

    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    /**
     * Overrides the limit computed in init; nothing in this class reads it except the getter.
     */
    public void setMaxProgressSpace(int maxProgressSpace) {
        this.maxProgressSpace = maxProgressSpace;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public void setMaxProgressCorner(int maxProgressCorner) {
        this.maxProgressCorner = maxProgressCorner;
    }

    public int getSize() {
        return size;
    }

    /**
     * Stores the value only. sizeChange is what applies a size to the view scale and the border.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public int getCorner() {
        return corner;
    }

    /**
     * Stores the value only. cornerChange applies it to the children and the border.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getSpace() {
        return space;
    }

    /**
     * Stores the value only. It is read on the next spaceChange, resize or init pass, which means
     * it can preset the space before frame-mode init.
     */
    public void setSpace(int space) {
        this.space = space;
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return collageItemContainerIsSelected;
    }

    /**
     * Changes the selection without the mask update or tool refresh that the touch listener
     * performs.
     */
    public void setCollageItemContainerIsSelected(CollageItemContainer collageItemContainerIsSelected) {
        this.collageItemContainerIsSelected = collageItemContainerIsSelected;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    /**
     * Store-only. initPhotoFrame calls it before creating children so that getListItemCollage uses
     * this index.
     */
    public void setIndexDefineCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public void setTotalCollageItemContainer(int totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public int getBackgroundColorCollage() {
        return backgroundColorCollage;
    }

    /**
     * The colour is stored even without a border and is forwarded only when a ViewBorder exists.
     */
    public void setBackgroundColorCollage(int backgroundColorCollage) {
        this.backgroundColorCollage = backgroundColorCollage;
        if (viewBorder != null)
            viewBorder.changeBackgroundColor(backgroundColorCollage);
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmapCollage;
    }

    /**
     * The bitmap is always stored but forwarded to the border only when there is more than one
     * container.
     */
    public void setBackgroundBitmapCollage(Bitmap backgroundBitmapCollage) {
        this.backgroundBitmapCollage = backgroundBitmapCollage;
        if (viewBorder != null && totalCollageItemContainer != 1)
            viewBorder.changeBackground(backgroundBitmapCollage);
    }


    public ViewBorder getViewBorder() {
        return viewBorder;
    }

    /**
     * Replaces the border used by calculatePath, space and corner updates and changePathOneShape;
     * in frame mode this is the only way a border is set.
     */
    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }
}
