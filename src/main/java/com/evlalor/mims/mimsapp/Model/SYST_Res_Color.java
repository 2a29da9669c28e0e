package com.evlalor.mims.mimsapp.Model;

/**
 * Plain holder for one color of a resource. Unlike SYST_Res it does not extend LitePalSupport.
 */
public class SYST_Res_Color
{
    private String ClassID;
    private String ResID; //资源 编码
    private String ResName; //资源 名称
    private String Color; //颜色
    private String CodeID; //颜色编码
    private String ResPos; //放置位置
    /**
     * Selected is a primitive boolean, so it starts false and is never null.
     */
    private boolean Selected;

    public String getClassID()
    {
        return ClassID;
    }

    public void setClassID(String classID)
    {
        ClassID = classID;
    }

    public String getResID()
    {
        return ResID;
    }

    public void setResID(String resID)
    {
        ResID = resID;
    }

    public String getResName()
    {
        return ResName;
    }

    public void setResName(String resName)
    {
        ResName = resName;
    }

    public String getColor()
    {
        return Color;
    }

    public void setColor(String color)
    {
        Color = color;
    }

    public String getCodeID()
    {
        return CodeID;
    }

    public void setCodeID(String codeID)
    {
        CodeID = codeID;
    }

    public String getResPos()
    {
        return ResPos;
    }

    public void setResPos(String resPos)
    {
        ResPos = resPos;
    }

    public boolean isSelected()
    {
        return Selected;
    }

    public void setSelected(boolean selected)
    {
        Selected = selected;
    }
}
