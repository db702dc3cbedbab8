/*
 * Holds the saved lock state as two parallel lists, where locks index i belongs to listFilterName
 * index i; Gson stores it as JSON.
 */
package com.telletra.BlurPhotoEffect.ui.components.effect;

import java.util.List;

public class ListLock {
    private List<LayoutEffects.UnLock> locks;
    private List<String> listFilterName;

    public ListLock(List<LayoutEffects.UnLock> unLocks, List<String> effectName){
        locks = unLocks;
        listFilterName = effectName;
    }

    public List<LayoutEffects.UnLock> getLocks() {
        return locks;
    }

    public List<String> getListFilterName() {
        return listFilterName;
    }
}
