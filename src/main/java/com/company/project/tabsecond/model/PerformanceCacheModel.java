/*
 * Single public field holding the team member list from the daily reply.
 */
package com.company.project.tabsecond.model;

import com.company.project.tabthree.model.TeamMember;

import java.util.List;

/**
 * Daily performance reply; the team members are listed for choosing whose figures to show.
 */
public class PerformanceCacheModel {
    public List<TeamMember> teamList;
}
