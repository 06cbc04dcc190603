/*
 * A page of team members plus its page and record counts.
 */
package com.company.project.tabthree.model;

import java.util.ArrayList;

public class ListTeamMember extends ArrayList<TeamMember> {
    public int curPage;
    public int maxPage;
    public int totalRec;
}
