/*
 * Builds a scrolling store screen from parallel per-slot arrays: a coins label read from the
 * play_games prefs, one panel with icon, name, price and PurchaseButton for each shown slot, and a
 * ConfirmButton. When filterLocked is true, only slots whose key is WATCH_VIDEO_REWARDED,
 * mushroom, flower or star get panels. Touch drags call M on itemsLayer within scrollMin and
 * scrollMax, both fixed in the constructor, and refreshCoins re-reads the saved coins into the
 * label.
 */
package app.game.level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.game.GameManager;

import com.superjungle.amongworld.R;

import java.util.Random;

public class StoreScene extends d.a.c.f.e_2 {

    public int coins;
    public d.a.c.i.a_2 coinsLabel;
    public d.a.c.a_2 itemsLayer;
    public float dragStartY;
    public float scrollBase;
    public float scrollMin;
    public float scrollMax;
    public boolean enabled = true;
    public d.a.b.c.a_2 viewport;
    public GameManager game;
    public d.a.c.f.e_2 previousScene;

    public boolean fromMenu;
    public d.a.f.e.e_2 assets;
    public int initialPage;
    public d.a.a.e.a_2 music;
    public Activity activity;
    public SharedPreferences prefs;
    public boolean filterLocked;

    /**
     * itemTitles, itemKeys, itemPrices, itemIconIndex, itemCosts and itemUnlockKeys each have 12
     * entries, and index i describes the same slot in all of them, so adding or reordering a slot
     * means editing every array.
     */
    public String[] itemTitles= { GameManager.instance.activity.getString(R.string.store_remove_ads), GameManager.instance.activity.getString(R.string.store_ads_coins), GameManager.instance.activity.getString(R.string.store_strawberry), GameManager.instance.activity.getString(R.string.store_lollipop), GameManager.instance.activity.getString(R.string.store_shield), GameManager.instance.activity.getString(R.string.store_show_hidden),GameManager.instance.activity.getString(R.string.store_1000_coins),GameManager.instance.activity.getString(R.string.store_5000_coins), GameManager.instance.activity.getString(R.string.store_10000_coins),GameManager.instance.activity.getString(R.string.store_unlock_world2),GameManager.instance.activity.getString(R.string.store_unlock_world3), GameManager.instance.activity.getString(R.string.store_unlock_world4)};
    /**
     * Keys are null for slots 2 to 5; the filter test checks for null before equals, so those
     * slots are hidden when filtered.
     */
    public String[] itemKeys ={"remove_ads","WATCH_VIDEO_REWARDED",null,null,null,null,"mushroom","flower","star","unlock_world_2","unlock_world_3","unlock_world_4"};
    public String[] itemPrices = { "2$", GameManager.instance.activity.getString(R.string.store_free), GameManager.instance.activity.getString(R.string.store_200_coins), GameManager.instance.activity.getString(R.string.store_300_coins), GameManager.instance.activity.getString(R.string.store_250_coins), GameManager.instance.activity.getString(R.string.store_300_coins),"3$","9$","13$","3$","3$","3$"};
    public int[] itemIconIndex = {0,8,1,2,3,4,8,8,8,5,6,7};
    /**
     * Costs are non-zero only for slots 2 to 5 (200, 300, 250, 300), matching the coin prices in
     * itemPrices; the other slots show a dollar amount or the free string.
     */
    public int[] itemCosts = {0,0,200,300,250,300,0,0,0,0,0,0};
    public String[] itemUnlockKeys = {null,null,"mushroom","flower","star","hidden_block",null,null,null,null,null,null};
    public StoreScene(d.a.b.c.a_2 pViewport, GameManager pGameManager, d.a.f.e.e_2 pVbom, d.a.c.f.e_2 previousScene, boolean fromMenu, int initialPage, d.a.a.e.a_2 music, boolean filterLockedVal) {
        super();
        this.fromMenu = fromMenu;
        viewport = pViewport;
        this.game = pGameManager;
        this.assets = pVbom;
        this.previousScene = previousScene;
        this.initialPage = initialPage;
        this.music = music;

        game.flagU = true;
        activity = GameManager.instance.activity;
        prefs =activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        // Reads the saved coin count, defaulting to 0; refreshCoins repeats the same read.
        coins = prefs.getInt("coinsCollectedGP",0);
        filterLocked = filterLockedVal;

        SharedPreferences iapPrefs = game.activity.getSharedPreferences("in_app_billing_prefs",Context.MODE_PRIVATE);

        // Create scrollable items layer
        itemsLayer = new d.a.c.a_2(n, o_2, 0, 0);
        scrollMax = itemsLayer.g0();
        float left = viewport.o() - 600;
        float bottom = viewport.q() - 352;
        A(left, bottom);


        e0 = false;
        final d.a.c.a_2 bg = new LevelSprite(this,2475,352,5000,730,game.backdrop, pVbom);

        Y(bg);
        Y(itemsLayer);

        coinsLabel = new d.a.c.i.a_2(600, 650, game.labelFont, game.activity.getString(R.string.coins) +" XXXXXXXXXXXXXXXXX" +String.valueOf(coins) ,game.vertexManager);
        coinsLabel.G0(game.activity.getString(R.string.coins)+ " " +String.valueOf(coins));
        Y(coinsLabel);

        // Page 0 gives 2475, page 1 gives 1225 and page 2 gives -25; any other value, including 3
        // or a negative page, gives -1275.
        if(initialPage==0)
            bg.M(2475);
        else if(initialPage==1)
            bg.M(2475-1250);
        else if(initialPage==2)
            bg.M((2475-1250-1250));
        else
            bg.M((2475-1250-1250-1250));

        // Add buttons for the store items
        int itemIndex = 0;
        // i is the slot index passed to PurchaseButton, while itemIndex counts only shown panels
        // and sets their layout, so in a filtered store slot 6 sits second at x 410 but its button
        // still refers to slot 6.
        for (int i = 0; i < itemKeys.length; i++) {
            // When filtered, show only the rewarded video and the mushroom, flower and star items
            if (!filterLockedVal
                    || (itemKeys[i] != null && (itemKeys[i].equals("WATCH_VIDEO_REWARDED") || itemKeys[i].equals("mushroom")|| itemKeys[i].equals("flower")||itemKeys[i].equals("star"))))
            {
                // Panels start at x 150 and step 260, so the last one lands at 3010 with all 12
                // slots and at 930 with the four filtered ones (slots 1, 6, 7 and 8).
                float x = itemIndex * 260 + 150;
                itemIndex++;

                // Create visual panel for the item
                d.a.c.e.b_2 panel = new d.a.c.e.b_2(x, 400, 220, 400, pVbom);
                panel.r0(d.a.h.c.b.a_2.h);
                panel.h(0.5f);
                itemsLayer.Y(panel);

                // Add item icon
                d.a.c.h.e_2 icon = new d.a.c.h.e_2(panel.t / 2, (panel.u / 6) * 4f, game.starTexture, pVbom);
                icon.b0 = itemIconIndex[i];
                icon.x(1.4f);
                panel.Y(icon);

                // Add name label text
                d.a.c.i.a_2 nameLabel = new d.a.c.i.a_2(panel.t / 2, (panel.u / 8) * 7f, game.labelFont, itemTitles[i], new d.a.c.i.b_2(d.a.h.c.a.a_2.CENTER), pVbom);
                nameLabel.x(0.7f);
                panel.Y(nameLabel);

                // Add price label text
                d.a.c.i.a_2 priceLabel = new d.a.c.i.a_2(panel.t / 2, (panel.u / 8) * 3f, game.labelFont, itemPrices[i], new d.a.c.i.b_2(d.a.h.c.a.a_2.CENTER), pVbom);
                priceLabel.x(0.7f);
                panel.Y(priceLabel);

                // Add purchase button
                java.util.Random rand = new Random();
                PurchaseButton btnPurchase = new PurchaseButton(this, panel.t / 2, (panel.u / 8) * 1f, game.spriteD, pVbom, i, iapPrefs);
                Z.add(btnPurchase);
                panel.Y(btnPurchase);

                // Set scroll bound from the last panel's position
                scrollMin = -(panel.n - 1200 + 150);
            }
        }


        // Add close button
        ConfirmButton closeButton = new ConfirmButton(this, 600, 85, game.spriteG, pVbom);
        closeButton.x(0.7f);
        Z.add(closeButton);
        Y(closeButton);

        // Publishes this scene on the shared GameManager only after every panel and button has
        // been created.
        game.storeScene = this;
        K0(true);
    }

    @Override
    public boolean I0(d.a.e.a.a_2 pSceneTouchEvent)
    {
        // Handle drag to scroll horizontally within bounds
        if(pSceneTouchEvent.a())
        {
            dragStartY = pSceneTouchEvent.b;
            scrollBase = itemsLayer.g0();
        }else if(pSceneTouchEvent.c())
        {
            // Zeroing dragStartY on release makes the move branch ignore further moves until the
            // next down event.
            dragStartY = 0;
        }else if(pSceneTouchEvent.b())
        {
            // Moves are applied only while dragStartY is above 0, so a down event whose b is 0 or
            // less starts no drag.
            if(dragStartY>0) {
                // The candidate is scrollBase plus the distance moved since the down event: with
                // scrollBase -100, dragStartY 500 and b now 560, it is -40; a rise is capped at
                // scrollMax and a fall is floored at scrollMin.
                float newValueCandidate = scrollBase - (dragStartY - pSceneTouchEvent.b);
                if (newValueCandidate >= scrollBase)
                    itemsLayer.M(Math.min(newValueCandidate, scrollMax));
                else
                    itemsLayer.M(Math.max(newValueCandidate, scrollMin));
            }
        }

        return super.I0(pSceneTouchEvent);
    }

    public void refreshCoins()
    {
        // Re-reads coinsCollectedGP with default 0 and rewrites the label in the same
        // coins-plus-number format as the constructor.
        coins = prefs.getInt("coinsCollectedGP", 0);
        coinsLabel.G0(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
    }
}
