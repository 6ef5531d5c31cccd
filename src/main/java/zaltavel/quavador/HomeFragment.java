/*
 * Inflates the fragment's layout and, once the hosting activity exists, wires three controls: the
 * back image finishes the hosting activity, the import row opens ImportContacts_Activity, and the
 * notification row opens Notification_Activity.
 */
package zaltavel.quavador;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

public class HomeFragment extends Fragment {

    ImageView headerback;
    TextView header_notification_txt;
    RelativeLayout header_notification_rlt, importcontacts_rlt, step_import;

    public static Fragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached (false) because the fragment system adds the returned
        // view to container itself.
        View rootView = inflater.inflate(R.layout.import_contacts_first, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // InitUI must run first: INItAction sets listeners on the fields it fills, and calling it
        // before them would throw a NullPointerException.
        InitUI();
        INItAction();


    }

    private void INItAction() {
        headerback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
        importcontacts_rlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), ImportContacts_Activity.class);
                startActivity(intent);
            }
        });

        header_notification_rlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Notification_Activity.class);
                startActivity(intent);
            }
        });
    }

    private void InitUI() {
        // Views are found through the activity rather than the inflated root, which works here
        // because by onActivityCreated the fragment's layout is already in the activity's view
        // hierarchy.
        importcontacts_rlt = (RelativeLayout) getActivity().findViewById(R.id.importcontacts_rlt);
        step_import = (RelativeLayout) getActivity().findViewById(R.id.step_import);
        headerback = (ImageView) getActivity().findViewById(R.id.headerback);
        header_notification_rlt = (RelativeLayout) getActivity().findViewById(R.id.header_notification_rlt);
    }

}
