/*
 * Walks the location, bank and bank-branch pickers against the StandInServer with a logged-in
 * agent, and checks the extras that each picked row hands back as the screen's result. The
 * province picker starts the city picker and passes the city's result on as its own, so the caller
 * gets both levels from one chain.
 */
package com.company.project.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.main.model.BankInfo;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
    }


    @Test
    public void aProvinceThenACityComeBackToTheCaller() {
        ChooseProvinceActivity provinces = Robolectric.buildActivity(ChooseProvinceActivity.class).setup().get();
        // Row 0 of the two provinces is tapped, which must start the city picker.
        StandIn.row(StandIn.list(provinces, 2), 0).performClick();
        ChooseCityActivity cities = StandIn.next(provinces, ChooseCityActivity.class);
        StandIn.row(StandIn.list(cities, 2), 0).performClick();

        // The city result joins both names with one space and carries both ids: 44 for the
        // province and 4403 for the city.
        Intent city = shadowOf(cities).getResultIntent();
        assertEquals("广东省 深圳市", city.getStringExtra("name"));
        assertEquals(44, city.getIntExtra("provinceId", 0));
        assertEquals(4403, city.getIntExtra("cityId", 0));
        // Robolectric does not route results between activities by itself, so the city result is
        // handed to the province screen by hand. The province screen must then finish with
        // RESULT_OK and the same name.
        shadowOf(provinces).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), city);
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());
        assertEquals("广东省 深圳市", shadowOf(provinces).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void aBankComesBack() {
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class).setup().get();
        // The third of three banks is tapped, and its name and id come back as bankName and
        // bankId.
        StandIn.row(StandIn.list(banks, 3), 2).performClick();

        assertEquals("招商银行", shadowOf(banks).getResultIntent().getStringExtra("bankName"));
        assertEquals("308", shadowOf(banks).getResultIntent().getStringExtra("bankId"));
    }

    @Test
    public void aBranchIsSearchedAndComesBack() {
        // The branch picker needs the province id, the city id and the bank name from the earlier
        // pickers; here they are put into the intent directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBankNetActivity.class)
                .putExtra("provinceId", 44).putExtra("cityId", 4403).putExtra("bankName", "中国工商银行");
        ChooseBankNetActivity branches = Robolectric.buildActivity(ChooseBankNetActivity.class, intent).setup().get();
        RecyclerView list = StandIn.list(branches, 2);
        EditText search = branches.findViewById(R.id.etSearch);

        // A search with an empty box is refused with a toast instead of running a query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());

        // The keyword narrows the branches to one, and that branch's id comes back when its row is
        // tapped.
        search.setText("福田");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("中国工商银行深圳福田支行", ((BankInfo) branches.adapter.getData().get(0)).bankName);
        StandIn.row(list, 0).performClick();
        assertEquals("102584000022", shadowOf(branches).getResultIntent().getStringExtra("bankId"));
    }
}
