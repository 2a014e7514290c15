/*
 * Exposes one RecyclerView.ViewHolder's positions, id, view type and recyclable flag to B4A
 * through getters and setters. Initialize must run first to store the holder, and it returns this
 * so calls can be chained. getParent wraps the item view with Parent.Bind, so that view must be a
 * BALayout.
 */
package com.sylavio.freerv.utils;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.PanelWrapper;

public class ViewHolderData {
    public RecyclerView.ViewHolder vh;
    public ViewHolderData Initialize(RecyclerView.ViewHolder cv){
        vh = cv;
        return this;
    }
    public int getAdapterPosition(){
        return vh.getAdapterPosition();
    }
    public long getItemId(){
        return vh.getItemId();
    }
    public int getItemViewType(){
        return vh.getItemViewType();
    }
    public int getLayoutPosition(){
        return vh.getLayoutPosition();
    }
    public int getOldPosition(){
        return vh.getOldPosition();
    }
    public int getPosition(){
        return vh.getPosition();
    }
    public boolean getisRecyclable(){
        return vh.isRecyclable();
    }
    public void setisRecyclable(boolean val){
        vh.setIsRecyclable(val);
    }
    public PanelWrapper getParent(){
        return Parent.Bind(vh);
    }
    public Object getItemObject(){
        return vh.itemView;
    }

}
