// Stand-in for the photo picker (me.lxz.photopicker.tools.QQPhotoGridManager): drives a GridView of photos.
// One square cell per Uri in getUrls() (with a delete button), plus an "add" cell while fewer than maxCount;
// tapping the add cell fires the OnItemAction, tapping a photo opens it in a GalleryDialog.
package me.lxz.photopicker.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QQPhotoGridManager extends PhotoGridManager {
    private final GridView grid;
    private final int maxCount;
    private final List<Uri> urls = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private int drawableAdd;
    private int drawableDel;
    private OnItemAction onItemAddAction;

    public QQPhotoGridManager(GridView grid, int maxCount, int numColumns) {
        this.grid = grid;
        this.maxCount = maxCount;
        grid.setNumColumns(numColumns);
        int gap = dp(grid.getContext(), 6);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.isAddCell(position)) {
                    if (onItemAddAction != null) {
                        onItemAddAction.onItemAciton(QQPhotoGridManager.this);
                    }
                } else {
                    new GalleryDialog(QQPhotoGridManager.this.grid.getContext()).startUri(urls, position, true);
                }
            }
        });
    }

    public void setDrawableAdd(int drawableAdd) {
        this.drawableAdd = drawableAdd;
        adapter.notifyDataSetChanged();
    }

    public void setDrawableDel(int drawableDel) {
        this.drawableDel = drawableDel;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemAddAction(OnItemAction onItemAddAction) {
        this.onItemAddAction = onItemAddAction;
    }

    /** The live list behind the grid; call getAdapter().notifyDataSetChanged() after changing it. */
    @Override
    public List<Uri> getUrls() {
        return urls;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private class PhotoAdapter extends BaseAdapter {
        boolean isAddCell(int position) {
            return position == urls.size() && urls.size() < maxCount;
        }

        @Override
        public int getCount() {
            return urls.size() < maxCount ? urls.size() + 1 : urls.size();
        }

        @Override
        public Object getItem(int position) {
            return isAddCell(position) ? null : urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isAddCell(position) ? 1 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            SquareCell cell = convertView instanceof SquareCell ? (SquareCell) convertView : new SquareCell(context);
            cell.removeAllViews();
            if (isAddCell(position)) {
                if (drawableAdd != 0) {
                    ImageView add = new ImageView(context);
                    add.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    add.setImageResource(drawableAdd);
                    cell.addView(add, new FrameLayout.LayoutParams(-1, -1));
                } else {
                    TextView add = new TextView(context);
                    add.setText("+");
                    add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    add.setTextColor(0xFF999999);
                    add.setGravity(Gravity.CENTER);
                    GradientDrawable border = new GradientDrawable();
                    border.setStroke(dp(context, 1), 0xFFCCCCCC);
                    add.setBackgroundDrawable(border);
                    cell.addView(add, new FrameLayout.LayoutParams(-1, -1));
                }
                cell.setContentDescription("add");
                return cell;
            }
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundColor(0xFFEEEEEE);
            cell.addView(photo, new FrameLayout.LayoutParams(-1, -1));
            SimpleImageLoader.displayImage(urls.get(position).toString(), photo, 300);

            View del;
            if (drawableDel != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(drawableDel);
                del = image;
            } else {
                TextView text = new TextView(context);
                text.setText("×");
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(0x99000000);
                del = text;
            }
            del.setContentDescription("delete");
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < urls.size()) {
                        urls.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
            int size = dp(context, 20);
            cell.addView(del, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
            cell.setContentDescription(urls.get(position).toString());
            return cell;
        }
    }

    /** A cell as high as it is wide. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
