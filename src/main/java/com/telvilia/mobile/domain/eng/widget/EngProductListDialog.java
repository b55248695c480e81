/*
 * Shows a titleless dialog that prints a product list item as pretty-printed JSON and lets the
 * user copy its product id to the clipboard. showProduct must run before the copy button is
 * pressed, since the button reads the product stored there.
 */
package com.telvilia.mobile.domain.eng.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.eng.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class EngProductListDialog extends Dialog {

    private TextView infoText;
    private ProductAdapter product;

    public EngProductListDialog(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eng_info_popup);
        infoText = (TextView)findViewById(R.id.info_text);

        findViewById(R.id.copy_id_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the plain product id under the label "Product_Id".
                ClipData clip = ClipData.newPlainText("Product_Id", product.getId());
                // The clip is set only if the clipboard service is available, but the toast is
                // shown and the dialog dismissed either way.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }

                Toast.makeText(getContext(), "Product ID - " + product.getId()+ " Copied", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    public void showProduct(ListItemEntity product) {
        // The adapter is kept so the copy button can read the id whatever the entity type.
        this.product = new ProductAdapter(product);

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Only these two entity types are printed; any other item leaves the text empty.
        String jsonText = "";
        if (product instanceof ProductEntity) {
            jsonText = gson.toJson((ProductEntity) product);
        } else if (product instanceof ProductVitaminEntity) {
            jsonText = gson.toJson((ProductVitaminEntity) product);
        }

        infoText.setText(jsonText);
    }
}
