/*
 * Grid click listener extended with a page-change callback carrying position and item.
 */
package lansatix.myinterface;

public interface OnViewPagerListener extends OnGridHorizontalClickListener {

    void onPageChanged(int position, Object item);
}
