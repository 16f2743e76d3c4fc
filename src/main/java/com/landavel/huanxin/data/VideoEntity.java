package com.landavel.huanxin.data;

//小视频数据信息
public class VideoEntity {
    //小视频的标题
    public String title;
    //小视频的保存路径
    public String filePath;
    //小视频时长
    public int duration;
    //小视频大小
    public int size;
    //小视频ID
    public int ID;
}
