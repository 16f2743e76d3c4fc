/*
 * Callbacks from the image grid adapter to its host screen.
 */
package com.landavel.huanxin.circle.add;

import com.landavel.huanxin.data.ImageItemBean;

interface OnItemImageListener {

    void onDelete(int position);

    void onShowBigImg(ImageItemBean bean);

    void onAddImg();


}
