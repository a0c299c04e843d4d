CREATE TABLE results (vendor TEXT, car TEXT, year TEXT, modification TEXT, pcd TEXT, diametr TEXT,
    zavod_shini TEXT, zamen_shini TEXT, tuning_shini TEXT,
    zavod_diskov TEXT, zamen_diskov TEXT, tuning_diski TEXT,
    PRIMARY KEY (vendor, car, year, modification));

INSERT INTO results VALUES ('BMW', 'X5', '2010', '3.0d', '5x120', '74.1',
    '255/55 R18|255/50 R19#285/45 R19|275/45 R20', '255/50 R19|', '',
    '8.5x18 ET46|9x19 ET48#10x19 ET21', '9x19 ET48', '10x20 ET40#11x20 ET37');

INSERT INTO results VALUES ('Audi', 'A4', '2012', '2.0 TFSI', '5x112', '66.6',
    '225/55 R16|245/45 R17', '245/40 R18', '255/35 R19',
    '7x16 ET42|7.5x17 ET45', '8x18 ET47', NULL);

INSERT INTO results VALUES ('Toyota', 'Camry', '2015', '2.5', '5x114.3', '60.1',
    '215/60 R16|215/55 R17', '225/45 R18', NULL,
    '6.5x16 ET45|7x17 ET45', '7.5x18 ET45', NULL);
