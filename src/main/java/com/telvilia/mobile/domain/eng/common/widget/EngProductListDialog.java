/*
 * Shows a debug popup with a product list entry printed as indented JSON and a button that copies
 * the product's ID to the clipboard. The constructor builds the layout. showProduct must run
 * before the button is pressed, because the click handler reads the ID from the adapter that
 * showProduct creates.
 */
package com.telvilia.mobile.domain.eng.common.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.eng.common.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class EngProductListDialog extends Dialog {
    private TextView infoText;
    private ProductAdapter adapter;

    public EngProductListDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Must come before setContentView, because Android only accepts window features before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eng_info_popup);

        infoText = findViewById(R.id.info_text);
        findViewById(R.id.copy_id_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Product_Id", adapter.getId());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getContext(), "Product ID - " + adapter.getId() + " Copied", Toast.LENGTH_SHORT).show();

                // The popup closes after each copy.
                dismiss();
            }
        });
    }

    public void showProduct(CommonListEntity listEntity) {
        adapter = new ProductAdapter(listEntity);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = "";
        // Only these two entity types are printed; for any other CommonListEntity the text is set
        // to an empty string.
        if (listEntity instanceof ProductEntity) {
            json = gson.toJson((ProductEntity) listEntity);
        } else if (listEntity instanceof ProductVitaminEntity) {
            json = gson.toJson((ProductVitaminEntity) listEntity);
        }
        infoText.setText(json);
    }
}
