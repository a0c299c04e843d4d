/*
 * Builds the spinner rows for a list of vendor names, each showing the name and an icon read from
 * the app assets. Both the closed spinner view and every drop-down row go through initView. It
 * reuses the recycled row or inflates item_vendors, sets the text, and opens "icons/<lower-cased
 * name>.png". If that file cannot be opened, it shows the no_photo placeholder instead.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import md.xsort.tdselection.R;

public class VendorsAdapter extends ArrayAdapter<String> {

    /**
     * The simple_spinner_item layout passed here is not used by the overrides below, because every
     * row is built by initView from item_vendors.
     */
    public VendorsAdapter(Context context, ArrayList<String> listItems) {
        super(context, android.R.layout.simple_spinner_item, listItems);
    }

    /**
     * Возвращаемое значение для самого спиннера
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView);
    }

    /**
     * Возвращаемое значения для каждого пункта из выпадающего списка
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView);
    }

    /**
     * convertView is only inflated when null, so a recycled row keeps its views and has its text
     * and image overwritten for the new position.
     */
    private View initView(int position, View convertView) {
        //парсим view из шаблона
        if(convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_vendors, null);
        }

        //устанавливаем название производителя
        TextView itemTitle = convertView.findViewById(R.id.item_title);
        String vendor = getItem(position);
        itemTitle.setText(vendor);

        //ищем имейдж
        ImageView itemImg = convertView.findViewById(R.id.item_img);
        InputStream ims = null;

        try {
            //создаем строку с путем до файла
            String strName = "icons/" + vendor.toLowerCase() + ".png";
            // A vendor "BMW" opens "icons/bmw.png". A missing file throws IOException and a null
            // item throws NullPointerException at toLowerCase; both leave ims null.
            ims = getContext().getAssets().open(strName);
            //получаем имейдж и устанавливаем его
            itemImg.setImageDrawable(Drawable.createFromStream(ims, null));

        } catch (IOException | NullPointerException ex){
            ex.printStackTrace();
        } finally {
            try {
                // The placeholder is set only when no stream was opened, so a recycled row never
                // keeps the previous vendor's icon after a failed open.
                if (ims != null) {
                    ims.close();
                } else {
                    itemImg.setImageResource(R.drawable.no_photo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }
}
