/*
 * Lists three agreement entries. Tapping any entry closes the menu of the enclosing drawer
 * fragment and pushes a page for that agreement onto the navigation fragment. Each handler creates
 * a new fragment on every click, so repeated taps push repeated pages. The title comes from a
 * string resource once the activity is created.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AgreementAssets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.navigation.androidx.AwesomeFragment;

import net.garsavel.nannyservicewx.R;

public class ListAgreements extends AwesomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wx_agreement_list, container, false);
        // Each view id maps to one page class: user_reg to UserRegFragment, nanny_reg to
        // NannyRegFragment, and nanny_2_NS to Nanny2NSFragment; all three handlers close the menu
        // before pushing.
        view.findViewById(R.id.user_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDrawerFragment().closeMenu();
                getNavigationFragment().pushFragment(new UserRegFragment());
            }
        });
        view.findViewById(R.id.nanny_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDrawerFragment().closeMenu();
                getNavigationFragment().pushFragment(new NannyRegFragment());
            }
        });

        view.findViewById(R.id.nanny_2_NS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDrawerFragment().closeMenu();
                getNavigationFragment().pushFragment(new Nanny2NSFragment());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.wx_tag_listagreement);
    }

}
