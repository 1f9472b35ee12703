package cn.calnotra.selectmember.fragment;

import android.support.v4.app.Fragment;

public class SelectDepartFragment extends Fragment {

    public static class InitDataEvent {
    }

    public static class UpdataAllCheckBox {
    }
}
