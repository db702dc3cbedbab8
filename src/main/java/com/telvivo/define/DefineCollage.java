package com.telvivo.define;

import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/** Picks the shape class for a photo count and returns the cells of one of its layouts. */
public class DefineCollage {
    private final float width, height;

    public DefineCollage(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** One photo fills the whole collage; its outline comes from OneShape. */
    public ArrayList<ItemCollage> onePhoto() {
        ArrayList<ItemCollage> list = new ArrayList<>();
        list.add(new ItemCollage(0, 0, 0, width, height));
        return list;
    }

    public ArrayList<ItemCollage> towPhoto(int pos) {
        return new TowShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> threePhoto(int pos) {
        return new ThreeShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> fourPhoto(int pos) {
        return new FourShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> fivePhoto(int pos) {
        return new FiveShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> sixPhoto(int pos) {
        return new SixShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> sevenPhoto(int pos) {
        return new SevenShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> eightPhoto(int pos) {
        return new EightShape(width, height).getDefine(pos);
    }

    public ArrayList<ItemCollage> ninePhoto(int pos) {
        return new NineShape(width, height).getDefine(pos);
    }
}
