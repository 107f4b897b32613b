-- Demo data for the start: one org (cloud C1, service location 1, head office HO1, org ORG1).
INSERT INTO APP_LOCATION VALUES ('L1', 'Head Office'), ('L2', 'Plant');
INSERT INTO HCM_DEPT VALUES ('D1', 'Accounts'), ('D2', 'Production');
INSERT INTO APP_SEC_USR VALUES (1, 1, 'Asha Admin'), (1, 2, 'Ravi Manager');
INSERT INTO HCM_EMP_GRP VALUES ('C1', 1, 'HO1', 'ORG1', 'G1', 'Staff', 7, NULL),
  ('C1', 1, 'HO1', 'ORG1', 'G2', 'Workers', 9, 10);
INSERT INTO HCM_EMP VALUES ('C1', 1, 'HO1', 'ORG1', 'E1', 'EMP001', 'Anil Kumar', 'G1', 'L1', 'D1'),
  ('C1', 1, 'HO1', 'ORG1', 'E2', 'EMP002', 'Bina Shah', 'G2', 'L2', 'D2'),
  ('C1', 1, 'HO1', 'ORG1', 'E3', 'EMP003', 'Chetan Rao', 'G2', 'L2', 'D1');
INSERT INTO HCM_EMP_SAL VALUES ('E1', 30000, 200), ('E2', 18000, 150), ('E3', 20000, 150);
INSERT INTO HCM_LEAVE VALUES ('C1', 1, 'HO1', 'ORG1', 'CL', 'Casual Leave'), ('C1', 1, 'HO1', 'ORG1', 'SL', 'Sick Leave');
INSERT INTO HCM_LEAVE_BAL VALUES ('C1', 1, 'HO1', 'ORG1', 'E1', 'CL', 10), ('C1', 1, 'HO1', 'ORG1', 'E1', 'SL', 5),
  ('C1', 1, 'HO1', 'ORG1', 'E2', 'CL', 8);
INSERT INTO APP.WF_SETUP VALUES (1, 'C1', 'ORG1', 29502, 'WF1');
INSERT INTO APP.WF_USR VALUES ('WF1', 1, 1), ('WF1', 2, 2);
