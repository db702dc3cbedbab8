/*
 * Item-click listener that also receives a right and a left size value.
 */
package lansatix.myinterface;

public interface OnGridHorizontalClickListener extends OnRecyclerClickListener {

    void onDisplaySize(int rightSize, int leftSize);
}
