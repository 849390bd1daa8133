package com.galnelin.generalui;

import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.model.UserData;
import com.galnelin.settings.employer.EmployerAdapter;

import java.util.List;

/**
 * The team in the drawer: the same rows as the employees screen; a tap reports the employee.
 */
public class EmployerMenuAdapter extends EmployerAdapter {

    public EmployerMenuAdapter(OnEmployerClickListener listener, List<UserData> employers) {
        super(listener, employers);
    }
}
