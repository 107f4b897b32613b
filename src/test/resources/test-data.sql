-- Test data: org ORG1 of cloud C1, service location 1, head office HO1; one employee of ORG2.
INSERT INTO APP_LOCATION VALUES ('L1', 'Office'), ('L2', 'Plant');
INSERT INTO HCM_DEPT VALUES ('D1', 'Accounts'), ('D2', 'Production');
INSERT INTO APP_SEC_USR VALUES (1, 1, 'Asha'), (1, 2, 'Ravi');
INSERT INTO HCM_EMP_GRP VALUES ('C1', 1, 'HO1', 'ORG1', 'G1', 'Staff', 7, NULL),
  ('C1', 1, 'HO1', 'ORG1', 'G2', 'Workers', 9, 10), ('C1', 1, 'HO1', 'ORG1', 'G3', 'Monthly', 30, NULL);
INSERT INTO HCM_EMP VALUES ('C1', 1, 'HO1', 'ORG1', 'E1', 'EMP001', 'Anil', 'G1', 'L1', 'D1'),
  ('C1', 1, 'HO1', 'ORG1', 'E2', 'EMP002', 'Bina', 'G2', 'L2', 'D2'),
  ('C1', 1, 'HO1', 'ORG1', 'E3', 'EMP003', 'Chetan', 'G3', 'L2', 'D1'),
  ('C1', 1, 'HO1', 'ORG2', 'E9', 'EMP009', 'Other', 'G1', 'L1', 'D1');
INSERT INTO HCM_EMP_SAL VALUES ('E1', 30000, 200), ('E2', 18000, 150), ('E3', 20000, 100);
INSERT INTO HCM_LEAVE VALUES ('C1', 1, 'HO1', 'ORG1', 'CL', 'Casual Leave'), ('C1', 1, 'HO1', 'ORG1', 'SL', 'Sick Leave');
INSERT INTO HCM_LEAVE_BAL VALUES ('C1', 1, 'HO1', 'ORG1', 'E2', 'CL', 8), ('C1', 1, 'HO1', 'ORG1', 'E1', 'SL', 5);
INSERT INTO APP.WF_SETUP VALUES (1, 'C1', 'ORG1', 29502, 'WF1');
INSERT INTO APP.WF_USR VALUES ('WF1', 1, 1), ('WF1', 2, 2);
