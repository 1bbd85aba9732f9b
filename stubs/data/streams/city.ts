stream city
